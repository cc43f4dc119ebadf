/*
 * Supplies animation frames from a lazily created frame buffer, at a size fitted to the requested
 * bounds, and reports each rendered frame together with a rate controller. getSink asks the
 * factory for a buffer by key, source and config on first use. stop parks that buffer in the
 * factory's unused-buffer map with the current time and drops the reference, so the next getSink
 * call goes to the factory again. The controller and the buffer share delayMs: updateRate clamps
 * it and pushes it to the buffer. prepareFrames only checks that its arguments are non-null.
 */
package app;

import android.graphics.Bitmap;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BufferedFrameStrategy implements FrameProvider {
    private final AnimationInfo config;
    private final FrameRenderer source;
    private final FrameBufferFactory cache;
    private final boolean keepAspectRatio;
    private final int sourceWidth;
    private final int sourceHeight;
    private final String key;
    private FrameBuffer sink;
    private final RateControl delayListener;
    final int defaultDelayMs;
    int delayMs;

    public BufferedFrameStrategy(String key, AnimationInfo config, FrameRenderer source, FrameBufferFactory cache, boolean keepAspectRatio) {
        this.config = config;
        this.source = source;
        this.cache = cache;
        this.keepAspectRatio = keepAspectRatio;
        // Without a key, the identity hash code becomes the key, so the buffer can still be
        // created and parked under a name.
        this.key = key != null ? key : String.valueOf(hashCode());
        this.sourceWidth = this.config.getWidth();
        this.sourceHeight = this.config.getHeight();
        // One second divided by the average frame duration, at least 1.
        long millis = TimeUnit.SECONDS.toMillis(1L) / Math.max(1, this.config.getDurationMs() / this.config.getFrameCount());
        // Example: 2000 ms over 20 frames averages 100 ms, and 1000 / 100 gives 10. For 30 ms over
        // 60 frames the integer average is 0, which is raised to 1 to avoid dividing by zero,
        // giving 1000. The guard turns a quotient of 0, as in 1000 / 1500, into 1.
        this.defaultDelayMs = (int) (millis < 1 ? 1 : millis);
        // The current rate starts at the highest value the controller allows.
        this.delayMs = this.defaultDelayMs;
        this.delayListener = new RateControl() {
            private final int defaultDelay;

            {
                this.defaultDelay = BufferedFrameStrategy.this.defaultDelayMs;
            }

            @Override // app.RateControl
            public final int getMaxRate() {
                return this.defaultDelay;
            }

            @Override // app.RateControl
            public final int getRate() {
                return BufferedFrameStrategy.this.delayMs;
            }

            @Override // app.RateControl
            public final void updateRate(int rate) {
                // An unchanged rate returns early, so the buffer is not touched.
                if (rate != BufferedFrameStrategy.this.delayMs) {
                    BufferedFrameStrategy strategy = BufferedFrameStrategy.this;
                    // The rate is kept between 1 and defaultDelayMs. With a maximum of 10, a
                    // request of 25 becomes 10 and a request of 0 becomes 1.
                    strategy.delayMs = IntClamp.clamp(rate, 1, strategy.defaultDelayMs);
                    // getSink creates the buffer if none is held, so a rate change can create one.
                    FrameBuffer sink = BufferedFrameStrategy.this.getSink();
                    if (sink != null) {
                        sink.setRate(BufferedFrameStrategy.this.delayMs);
                    }
                }
            }
        };
    }

    /**
     * The factory may return null, and every caller checks for that.
     */
    final FrameBuffer getSink() {
        if (this.sink == null) {
            this.sink = this.cache.create(this.key, this.source, this.config);
        }
        return this.sink;
    }

    @Override // app.FrameProvider
    public final void preloadFrames(int maxWidth, int maxHeight, Function0<Unit> onLoaded) {
        // Nothing is preloaded unless both requested bounds and both source dimensions are
        // positive.
        if (maxWidth > 0 && maxHeight > 0) {
            int width = this.sourceWidth;
            if (width > 0) {
                int height = this.sourceHeight;
                if (height > 0) {
                    FrameSize size = fitSize(maxWidth, maxHeight);
                    FrameBuffer sink = getSink();
                    if (sink != null) {
                        // A null callback is replaced by the shared no-op, so the buffer always
                        // receives a callback.
                        sink.preload(size.width, size.height, onLoaded == null ? NoOpFrameCallback.INSTANCE : onLoaded);
                    }
                }
            }
        }
    }

    @Override // app.FrameProvider
    public final SharedRef<Bitmap> getFrame(int frameNumber, int maxWidth, int maxHeight) {
        // The bounds are not validated here, unlike in preloadFrames.
        FrameSize size = fitSize(maxWidth, maxHeight);
        FrameBuffer sink = getSink();
        FrameRateCoordinator coordinator = null;
        LoadedFrame frame = sink != null ? sink.getFrame(frameNumber, size.width, size.height) : null;
        if (frame != null) {
            coordinator = FrameRateCoordinator.INSTANCE;
            // Each non-null frame is passed to the coordinator together with this strategy's rate
            // controller.
            FrameRateCoordinator.onFrameRendered(this.delayListener, frame);
        }
        if (frame != null) {
            return frame.bitmapRef;
        }
        return null;
    }

    @Override // app.FrameProvider
    public final void clearFrames() {
        // The buffer is cleared first, then stop parks the cleared buffer. getSink may create a
        // buffer just to clear it.
        FrameBuffer sink = getSink();
        if (sink != null) {
            sink.clear();
        }
        stop();
    }

    @Override // app.FrameProvider
    public final void stop() {
        FrameBuffer sink = getSink();
        if (sink != null) {
            FrameBufferFactory.Companion companion = FrameBufferFactory.Companion;
            String key = this.key;
            NullChecks.checkArg((Object) key, "");
            NullChecks.checkArg(sink, "");
            // The buffer is parked under this key with a timestamp of when it was parked.
            FrameBufferFactory.unusedBuffers().put(key, new ParkedBuffer(sink, new Date()));
        }
        // The buffer is dropped even when none was parked, so later calls go through the factory.
        this.sink = null;
    }

    // Scales the source size down to fit the requested bounds, keeping its aspect ratio.
    private final FrameSize fitSize(int maxWidth, int maxHeight) {
        int clampedWidth;
        // Without the aspect flag, the source size is returned whatever the bounds.
        if (!this.keepAspectRatio) {
            return new FrameSize(this.sourceWidth, this.sourceHeight);
        }
        int width = this.sourceWidth;
        int height = this.sourceHeight;
        // A source that already fits both bounds is returned unchanged and never scaled up.
        if (maxWidth < width || maxHeight < height) {
            double widthValue = (double) width;
            double heightValue = (double) height;
            double ratio = widthValue / heightValue;
            // The bound that limits the source ratio is capped at the source size, and the other
            // side follows from the source ratio.
            if ((double) maxHeight * ratio < (double) maxWidth) {
                // Example: a 200x100 source has ratio 2. With bounds 500x80, 80 * 2 = 160 < 500,
                // so height limits and the result is 160x80.
                if (maxHeight > height) {
                    maxHeight = height;
                }
                double scaledHeight = (double) maxHeight;
                width = (int) (scaledHeight * ratio);
                height = maxHeight;
            } else {
                // Example: a 200x100 source with bounds 150x300 gives 300 * 2 = 600, not below
                // 150, so width limits and the result is 150x75. The int casts truncate fractions.
                if (maxWidth > width) {
                    clampedWidth = width;
                } else {
                    clampedWidth = maxWidth;
                }
                double scaledWidth = (double) clampedWidth;
                height = (int) (scaledWidth / ratio);
                width = clampedWidth;
            }
        }
        return new FrameSize(width, height);
    }

    @Override // app.FrameProvider
    public final void prepareFrames(FramePreparer preparer, BitmapSlots bitmapSlots, FrameTarget target, int lastFrame, Function0<Unit> onLoaded) {
        // The method has no further effect after these checks.
        NullChecks.checkArg(preparer, "");
        NullChecks.checkArg(bitmapSlots, "");
        NullChecks.checkArg(target, "");
    }
}
