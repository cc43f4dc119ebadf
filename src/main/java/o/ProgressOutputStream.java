/*
 * Wraps an output stream and counts the bytes of every write at two levels: the tracker picked by
 * setCurrentKey, and a running total reported to ProgressUpdate events posted on the options'
 * handler. A tracker reports once its progress grows by its step or reaches its maximum. The total
 * notifies once it grows by the SDK's progress threshold or reaches the size threshold. Writes
 * made before any key is set only count toward the total, and close forces a final report from
 * every tracker and the listeners.
 */
package o;

import android.os.Handler;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public final class ProgressOutputStream extends FilterOutputStream implements ProgressAware {
    private final long minStep;
    final ProgressOptions options;
    private ProgressTracker currentTracker;
    /**
     * Byte total at the last notification, so each listener post reflects new growth.
     */
    private long lastNotifiedBytes;
    final long sizeThreshold;
    long bytesWritten;
    private final Map<StreamKey, ProgressTracker> trackers;

    public ProgressOutputStream(OutputStream out, ProgressOptions options, Map<StreamKey, ProgressTracker> trackers, long size) {
        super(out);
        this.options = options;
        this.trackers = trackers;
        this.sizeThreshold = size;
        this.minStep = SdkSettings.getProgressThreshold();
    }

    // Reports once progress has grown by at least one step or reached the total.
    private final void advance(long x) {
        ProgressTracker tracker = this.currentTracker;
        if (tracker != null) {
            tracker.progress += x;
            if ((tracker.progress >= tracker.step + tracker.lastReported) || tracker.progress >= tracker.maxProgress) {
                tracker.reportProgress();
            }
        }
        this.bytesWritten += x;
        // With a step of 100 and a last notification at 0, writes totaling 120 notify and record
        // 120; the next fires at 220 or on reaching sizeThreshold.
        if (this.bytesWritten >= this.lastNotifiedBytes + this.minStep || this.bytesWritten >= this.sizeThreshold) {
            notifyListeners();
        }
    }

    private final void notifyListeners() {
        // Skips posting when nothing was written since the last notification, such as on close
        // right after a threshold notification.
        if (this.bytesWritten > this.lastNotifiedBytes) {
            for (ProgressOptions.ProgressEvent event : this.options.events) {
                if (event instanceof ProgressOptions.ProgressUpdate) {
                    Handler handler = this.options.handler;
                    if (handler != null) {
                        handler.post(new ActionRunnable(event, this));
                    }
                }
            }
            // Recorded even when no handler exists, so the step is measured from here either way.
            this.lastNotifiedBytes = this.bytesWritten;
        }
    }

    @Override
    public final void setCurrentKey(StreamKey streamKey) {
        // A key absent from the map gives null, so later writes only count toward the total.
        this.currentTracker = streamKey == null ? null : this.trackers.get(streamKey);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.out.write(b);
        advance((long) b.length);
    }

    @Override
    public final void write(byte[] b, int offset, int length) throws IOException {
        this.out.write(b, offset, length);
        advance((long) length);
    }

    @Override
    public final void write(int b) throws IOException {
        this.out.write(b);
        advance(1);
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // Reports every tracker regardless of its step, so each one ends with its final count.
        for (ProgressTracker progressTracker : this.trackers.values()) {
            progressTracker.reportProgress();
        }
        notifyListeners();
    }
}
