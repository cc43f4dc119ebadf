/*
 * Animation backend that, when asked to draw, prepares a fixed number of frames following the last
 * drawn one, wrapping around the frame count. Its other operations do nothing and getBitmap
 * returns null. The no-argument constructor chains through a private byte constructor to a count
 * of 3.
 */
package o;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrameRunner implements AnimationBackend {
    private final int count;
    private final Class<FrameRunner> tag;

    public FrameRunner() {
        this((byte) 0);
    }

    public FrameRunner(int count) {
        this.count = count;
        this.tag = FrameRunner.class;
    }

    private FrameRunner(byte b) {
        this(3);
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void drawFrames(FrameDrawer frameDrawer, BitmapSlots bitmapSlots, FrameSource frameSource, int lastDrawn, Function0<Unit> function0) {
        int limit;
        NullChecks.checkParameter(frameDrawer, "");
        NullChecks.checkParameter(bitmapSlots, "");
        NullChecks.checkParameter(frameSource, "");
        int framesToPrepare = this.count;
        // A count of zero or less prepares no frames.
        if (1 > framesToPrepare) return;
        int offset = 1;
        do {
            // Wraps past the last frame: with lastDrawn 4, five frames and a count of 3, offsets
            // 1, 2, 3 give frames 0, 1 and 2. A frame count of zero makes the modulo throw
            // ArithmeticException.
            int frameNumber = (lastDrawn + offset) % frameSource.getFrameCount();
            if (Logger.isLoggable(2)) {
                Logger.log(this.tag, "Preparing frame %d, last drawn: %d", frameNumber, lastDrawn);
            }
            frameDrawer.draw(bitmapSlots, frameSource, frameNumber);
            // Stops once offset equals count, so offsets run from 1 through count inclusive.
            if (offset == (limit = this.count)) break;
            offset = offset + 1;
        } while (true);
        return;
    }

    @Override
    public final BitmapRef<Bitmap> getBitmap(int n, int n2, int n3) {
        return null;
    }

    @Override
    public final void prefetch(int n, int n2, Function0<Unit> function0) {
    }

    @Override
    public final void reset() {
    }
}
