/*
 * Holds a Tracks value and, when invoked with a MediaSession.isValidPerfMetric target and an int,
 * passes both to that target's onTracksChanged.
 */
package o;

import androidx.media3.common.Tracks;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

public final class TracksTask implements MediaSessionImpl.setIconSize {

    public final Tracks tracks;

    @Override
    public final void isValidPerfMetric(MediaSession.isValidPerfMetric info, int i) {
        info.onTracksChanged(i, this.tracks);
    }

    public TracksTask(Tracks tracks) {
        this.tracks = tracks;
    }
}
