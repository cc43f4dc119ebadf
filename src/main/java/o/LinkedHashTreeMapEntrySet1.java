/*
 * Wraps one immutable long and implements the media3 setIconSize interface, whose callback ignores
 * both its controller and its int argument.
 */
package o;

import androidx.media3.session.MediaSession;

public final class LinkedHashTreeMapEntrySet1 implements androidx.media3.session.MediaSessionImpl.setIconSize {
    public final long value;

    public LinkedHashTreeMapEntrySet1(long value) {
        this.value = value;
    }

    @Override
    public final void isValidPerfMetric(MediaSession.isValidPerfMetric controller, int i) {
        ((androidx.media3.session.MediaSessionImpl.performOnCurrentTab) null).performOnCurrentTab();
    }
}
