/*
 * Media clock that derives a playback position from a base position plus the real time elapsed
 * since the base was taken, scaled by the current playback speed. setPlaybackParameters folds the
 * position reached so far into the base before it switches parameters, so a speed change affects
 * only time after it.
 */
package app;

import androidx.media3.common.PlaybackParameters;

public final class StandaloneClock implements PlaybackClock {
    final Clock clock;
    boolean started;
    /**
     * Realtime in ms when the base position was last taken; used only while started.
     */
    long baseElapsedMs;
    PlaybackParameters playbackParameters;
    /**
     * Position in µs at the last rebase, and the whole result while stopped.
     */
    long baseUs;

    public StandaloneClock(Clock clock) {
        this.clock = clock;
        this.playbackParameters = PlaybackParameters.DEFAULT;
    }

    @Override
    public final long getPositionUs() {
        long positionUs = this.baseUs;
        if (this.started) {
            // At speed 1.0 the elapsed ms are converted straight to µs; at other speeds the
            // parameters scale them, so 500 ms at speed 2.0 adds 1,000,000 µs.
            long elapsedMs = this.clock.elapsedRealtime() - this.baseElapsedMs;
            return positionUs + (this.playbackParameters.speed == 1.0f ? TimeUnits.msToUs(elapsedMs) : this.playbackParameters.getMediaTimeUsForPlayoutTimeMs(elapsedMs));
        }
        return positionUs;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // Rebasing first makes time elapsed before the change count at the old speed; without it
        // the whole interval would be recomputed at the new speed.
        if (this.started) {
            this.baseUs = getPositionUs();
            if (this.started) {
                this.baseElapsedMs = this.clock.elapsedRealtime();
            }
        }
        this.playbackParameters = playbackParameters;
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.playbackParameters;
    }
}
