/*
 * Counts rendered frames, frames with UI updates and dropped frames, and optionally records a
 * timestamped sample on each frame. start hooks a UiUpdateDetector into the bridge idle and view
 * hierarchy debug listeners, then on the UI thread gets the shared FrameScheduler and posts
 * itself. Each recordFrame call posts itself again, so it runs once per frame until stop sets
 * paused and the next call returns before re-posting. Rates are computed from the first and latest
 * frame times, and reset clears the counters for a new run.
 */
package o;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.TreeMap;

public class FrameRateMonitor extends FrameScheduler.FrameCallback {
    /**
     * Keyed by wall-clock milliseconds, so two frames recorded in the same millisecond leave only
     * the later sample.
     */
    public TreeMap<Long, FrameSample> samples;
    private final UiUpdateDetector frameListener;
    private final ReactContext reactContext;
    private final UIManagerModule uiManager;
    private FrameScheduler listener;
    private boolean paused = false;
    /**
     * The value -1 marks that no frame has been seen since construction or reset.
     */
    public long startTimeNs = -1;
    public long lastFrameTimeNs = -1;
    public int frameCounter = 0;
    private int lastFrame = 0;
    public int droppedFrames = 0;
    private int sampleCounter = 0;
    public boolean collectSamples = false;

    public static final class FrameSample {
        public final int sampleIndex;
        public final int currentFrame;
        private int droppedFrames;
        public final int elapsedMs;
        public final int frameNumber;
        public final double frameRate;
        public final double sampleRate;

        public FrameSample(int frameNumber, int sampleIndex, int currentFrame, int droppedFrames,
                double frameRate, double sampleRate, int elapsedMs) {
            this.frameNumber = frameNumber;
            this.sampleIndex = sampleIndex;
            this.currentFrame = currentFrame;
            this.droppedFrames = droppedFrames;
            this.frameRate = frameRate;
            this.sampleRate = sampleRate;
            this.elapsedMs = elapsedMs;
        }
    }

    public FrameRateMonitor(ReactContext reactContext) {
        this.reactContext = reactContext;
        UIManagerModule uiManagerModule = reactContext.getNativeModule(UIManagerModule.class);
        if (uiManagerModule == null) {
            throw new AssertionError();
        }
        this.uiManager = uiManagerModule;
        this.frameListener = new UiUpdateDetector();
    }

    @Override
    public final void recordFrame(long frameTimeNanos) {
        // Returning here also skips the re-post, which ends the per-frame callback chain until
        // start posts again.
        if (this.paused) {
            return;
        }

        if (this.startTimeNs == -1) {
            this.startTimeNs = frameTimeNanos;
        }

        long previousFrameTime = this.lastFrameTimeNs;
        this.lastFrameTimeNs = frameTimeNanos;

        // On the first frame previousFrameTime is still -1, so the detector is asked about the
        // span from -1 to this frame.
        if (this.frameListener.didUpdateBetween(previousFrameTime, this.lastFrameTimeNs)) {
            this.sampleCounter++;
        }

        // Takes the value before the increment, so the first frame gets index 0.
        int frame = this.frameCounter++;
        // Number of frames expected so far at 16.9 ms per frame
        int frameConverted = (int) ((this.lastFrameTimeNs - this.startTimeNs) / 1_000_000 / 16.9 + 1);

        // One drop is counted per gap, however many frames are missing; for example lastFrame 3
        // and frameConverted 8 give 8 - 3 - 1 = 4, so droppedFrames rises by one.
        if (frameConverted - this.lastFrame - 1 >= 4) {
            this.droppedFrames++;
        }

        if (this.collectSamples) {
            // Callers must supply a map before setting collectSamples, since reset leaves samples
            // null.
            if (this.samples == null) {
                throw new AssertionError();
            }

            // The value is -1 until the detector has reported a first update.
            int sample = this.sampleCounter - 1;
            int dropped = this.droppedFrames;
            double frameRate = this.computeFrameRate();
            double sampleRate = this.computeSampleRate();
            int elapsed = (int) ((this.lastFrameTimeNs - this.startTimeNs) / 1_000_000);

            FrameSample frameSample = new FrameSample(frame, sample, frameConverted, dropped, frameRate,
                    sampleRate, elapsed);
            this.samples.put(System.currentTimeMillis(), frameSample);
        }

        // Updated only after the drop check, so the next frame is compared against this one.
        this.lastFrame = frameConverted;

        FrameScheduler listener = this.listener;
        if (listener != null) {
            listener.postFrameCallback(this);
        }
    }

    public final void start() {
        this.paused = false;
        this.reactContext.getCatalystInstance().addBridgeIdleDebugListener(this.frameListener);
        uiManager.setViewHierarchyUpdateDebugListener(this.frameListener);

        // FrameScheduler.instance is created and read only inside this UI-thread block, which the
        // assertion enforces.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                UiThreadUtil.assertOnUiThread();
                if (FrameScheduler.instance == null) {
                    FrameScheduler.instance = new FrameScheduler();
                }
                FrameRateMonitor.this.listener = FrameScheduler.instance;
                FrameRateMonitor.this.listener.postFrameCallback(FrameRateMonitor.this);
            }
        });
    }

    /**
     * A callback already posted still runs once more and returns early because paused is set.
     */
    public final void stop() {
        this.paused = true;
        this.reactContext.getCatalystInstance().removeBridgeIdleDebugListener(this.frameListener);
        this.uiManager.setViewHierarchyUpdateDebugListener(null);
    }

    /**
     * Counts intervals between frames over elapsed seconds; for example 61 frames spanning
     * 1,000,000,000 ns give 60.0. The guard also covers the state before any frame, when both
     * times are -1.
     */
    public final double computeFrameRate() {
        if (this.lastFrameTimeNs == this.startTimeNs) {
            return 0.0;
        }
        return (double) (this.frameCounter - 1) * 1_000_000_000.0 / (this.lastFrameTimeNs - this.startTimeNs);
    }

    public final double computeSampleRate() {
        if (this.lastFrameTimeNs == this.startTimeNs) {
            return 0.0;
        }
        return (double) (this.sampleCounter - 1) * 1_000_000_000.0 / (this.lastFrameTimeNs - this.startTimeNs);
    }

    /**
     * Leaves paused unchanged, so a running monitor keeps counting from its next frame as a fresh
     * start.
     */
    public final void reset() {
        this.startTimeNs = -1;
        this.lastFrameTimeNs = -1;
        this.frameCounter = 0;
        this.droppedFrames = 0;
        this.sampleCounter = 0;
        this.collectSamples = false;
        this.samples = null;
    }
}
