/*
 * IllegalStateException that records the timeline, window index and position in milliseconds that
 * caused it, so a handler can read them from the public fields. No message is set.
 */
package o;

import androidx.media3.common.Timeline;

public final class TimelineException extends IllegalStateException {
    public final Timeline timeline;
    public final long positionMs;
    public final int windowIndex;

    public TimelineException(Timeline timeline, int windowIndex, long positionMs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
