/*
 * Contract for a clock with a settable microsecond position that can be reset, configured for live
 * playback and asked for a rate.
 */
package o;

import androidx.media3.common.MediaItem.LiveConfiguration;

public interface PlaybackClock {
    long getPositionUs();

    float getRate(long offsetUs, long durationUs);

    void reset();

    void setLiveConfiguration(LiveConfiguration liveConfiguration);

    void setPositionUs(long positionUs);
}
