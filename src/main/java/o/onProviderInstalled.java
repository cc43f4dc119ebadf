/*
 * Holds a PlaybackParameters value; when applied to a target, it casts the target to
 * partialIsValidUtf8 and passes it that value, so a target of any other type throws
 * ClassCastException.
 */
package o;

import androidx.media3.common.PlaybackParameters;

public final class onProviderInstalled implements validatePathSegment {
    public final PlaybackParameters jitterDelayMs;

    public onProviderInstalled(PlaybackParameters playbackParameters) {
        this.jitterDelayMs = playbackParameters;
    }

    @Override
    public final void isValidPerfMetric(Object target) {
        ((partialIsValidUtf8) target).setIconSize(this.jitterDelayMs);
    }
}
