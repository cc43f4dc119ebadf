/*
 * Carries a PlaybackException; isValidPerfMetric casts its argument to Player.Listener and passes
 * that listener the stored error, so any other argument type throws ClassCastException.
 */
package o;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerErrorEvent
    implements ListOperationsRequestOrBuilder.setIconSize
{

    public final PlaybackException error;

    public PlayerErrorEvent(PlaybackException playbackexception)
    {
        error = playbackexception;
    }

    @Override
    public final void isValidPerfMetric(Object listener)
    {
        ((Player.Listener)listener).isValidPerfMetric(error);
    }
}
