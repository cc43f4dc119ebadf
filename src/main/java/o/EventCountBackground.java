/*
 * Composes one frame of an animated image into a caller-supplied bitmap. With bitmap reuse on,
 * only the frame's deltas are drawn over the bitmap as it stands. Otherwise the bitmap is cleared,
 * findKeyFrame walks back to a base (a key frame, a provided frame bitmap, or frame 0), and the
 * frames from there up to the target are replayed in order under their blend and disposal
 * settings. All erasing goes through clearPaint.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class EventCountBackground {
    private final AnimatedFrameSource frameSource;
    private final BitmapProvider bitmapProvider;
    private final boolean reuseBitmaps;
    private final Paint clearPaint;

    /**
     * Supplies a bitmap reference for a frame index, or null when none is available; findKeyFrame
     * draws it and then closes it.
     */
    public interface BitmapProvider {
        ReleasableRef<Bitmap> getBitmap(int frameIndex);
    }

    /**
     * The verdict findKeyFrame gives one earlier frame: REQUIRED when its pixels persist (no
     * disposal, or a partial area disposed to background), NOT_REQUIRED when a full-size frame
     * disposes to background, SKIP for dispose-to-previous, and ABORT for any other method.
     */
    enum Action {
        REQUIRED,
        NOT_REQUIRED,
        SKIP,
        ABORT
    }

    public EventCountBackground(AnimatedFrameSource frameSource, boolean reuseBitmaps,
                                BitmapProvider bitmapProvider) {
        this.frameSource = frameSource;
        this.bitmapProvider = bitmapProvider;
        this.reuseBitmaps = reuseBitmaps;
        // Colour 0 with SRC transfer mode makes a fill overwrite pixels with fully transparent
        // ones instead of blending over them, which is how fillFrameRect erases a frame's area.
        this.clearPaint = new Paint();
        this.clearPaint.setColor(0);
        this.clearPaint.setStyle(Paint.Style.FILL);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    public final void renderFrame(int frameIndex, Bitmap bitmap) {
        if (this.reuseBitmaps) {
            Canvas canvas = new Canvas(bitmap);
            this.frameSource.drawFrameDeltas(frameIndex, canvas);
        } else {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0, PorterDuff.Mode.SRC);

            int startIndex =
                    isKeyFrame(frameIndex) ? frameIndex : findKeyFrame(frameIndex - 1, canvas);
            for (int i = startIndex; i < frameIndex; ++i) {
                FrameInfo frameHeader = frameSource.getFrameInfo(i);
                FrameInfo.DisposalMethod disposalMethod = frameHeader.disposalMethod;
                // A dispose-to-previous frame leaves no trace on later frames, so replay skips it
                // entirely.
                if (disposalMethod == ((FrameInfo.DisposalMethod) null).DISPOSE_TO_PREVIOUS) {
                    continue;
                }
                // Without blending, the frame's pixels replace what lies underneath, transparency
                // included, so its rectangle is cleared before drawing.
                if (frameHeader.blendOperation == ((FrameInfo.BlendOperation) null).NO_BLEND) {
                    fillFrameRect(canvas, frameHeader);
                }
                frameSource.drawFrame(i, canvas);
                // Background disposal erases this frame's area after it has shown, which is the
                // state the next frame builds on.
                if (disposalMethod == ((FrameInfo.DisposalMethod) null).DISPOSE_TO_BACKGROUND) {
                    fillFrameRect(canvas, frameHeader);
                }
            }
            FrameInfo frameHeader = frameSource.getFrameInfo(frameIndex);
            if (frameHeader.blendOperation
                    == ((FrameInfo.BlendOperation) null).NO_BLEND) {
                fillFrameRect(canvas, frameHeader);
            }
            frameSource.drawFrame(frameIndex, canvas);
            AnimationResult metadata = frameSource.getResult();
            if (metadata != null) {
                ResultExtras extras = metadata.extras;
            }
        }
    }

    // Walks back to the nearest frame usable as a base, draws it if needed and returns the index to continue from.
    private int findKeyFrame(int initialIndex, Canvas canvas) {
        Action action;
        int frameIndex = initialIndex;
        // For example, rendering frame 3 calls this with 2. If frame 2 disposes to previous, it is
        // skipped. If frame 1 keeps its content and the provider has a bitmap for it, that bitmap
        // is drawn and 2 is returned. renderFrame then skips frame 2 again and draws frame 3.
        while (frameIndex >= 0) {
            FrameInfo frameHeader = frameSource.getFrameInfo(frameIndex);
            FrameInfo.DisposalMethod disposalMethod = frameHeader.disposalMethod;
            action =
                    disposalMethod
                            == ((FrameInfo.DisposalMethod) null).DISPOSE_DO_NOT
                            ? Action.REQUIRED
                            : disposalMethod
                            == ((FrameInfo.DisposalMethod) null).DISPOSE_TO_BACKGROUND
                            ? isFullFrame(frameHeader) ? Action.NOT_REQUIRED : Action.REQUIRED
                            : disposalMethod
                            == ((FrameInfo.DisposalMethod) null).DISPOSE_TO_PREVIOUS
                            ? Action.SKIP
                            : Action.ABORT;
            switch (action) {
                case REQUIRED:
                    FrameInfo frameHeader1 = frameSource.getFrameInfo(frameIndex);
                    ReleasableRef<Bitmap> referencedBitmap =
                            bitmapProvider.getBitmap(frameIndex);
                    if (referencedBitmap != null) {
                        try {
                            canvas.drawBitmap(referencedBitmap.get(), 0, 0, null);
                            if (frameHeader1.disposalMethod
                                    == ((FrameInfo.DisposalMethod) null).DISPOSE_TO_BACKGROUND) {
                                fillFrameRect(canvas, frameHeader1);
                            }
                        } finally {
                            // findKeyFrame is only called from the non-reuse path of renderFrame,
                            // so there the reference is always closed after drawing.
                            if (!reuseBitmaps) {
                                referencedBitmap.close();
                            }
                        }
                        // The drawn bitmap stands for the canvas at this frame, so replay resumes
                        // with the next one.
                        return frameIndex + 1;
                    }
                    // With no bitmap available, a key frame can still be drawn from a blank
                    // canvas, so replay starts at it.
                    if (isKeyFrame(frameIndex)) {
                        return frameIndex;
                    }
                    break;
                case NOT_REQUIRED:
                    return frameIndex + 1;
                case ABORT:
                    return frameIndex;
                default:
                    break;
            }
            --frameIndex;
        }
        // No base was found down to frame 0, so everything is replayed from the first frame onto
        // the cleared canvas.
        return 0;
    }

    private void fillFrameRect(Canvas canvas, FrameInfo frameHeader) {
        canvas.drawRect(frameHeader.xOffset, frameHeader.yOffset,
                frameHeader.xOffset + frameHeader.width,
                frameHeader.yOffset + frameHeader.height,
                clearPaint);
    }

    /**
     * A frame needs none of its predecessors if it is frame 0, if it covers the whole canvas
     * without blending, or if the previous frame was full-size and disposed to background; frame 0
     * is checked first so frame -1 is never looked up.
     */
    private boolean isKeyFrame(int frameIndex) {
        if (frameIndex == 0) {
            return true;
        }
        FrameInfo frameHeader = frameSource.getFrameInfo(frameIndex);
        FrameInfo prevFrameHeader = frameSource.getFrameInfo(frameIndex - 1);
        if (frameHeader.blendOperation
                == ((FrameInfo.BlendOperation) null).NO_BLEND
                && isFullFrame(frameHeader)) {
            return true;
        } else {
            return prevFrameHeader.disposalMethod
                    == ((FrameInfo.DisposalMethod) null).DISPOSE_TO_BACKGROUND
                    && isFullFrame(prevFrameHeader);
        }
    }

    private boolean isFullFrame(FrameInfo frameHeader) {
        return frameHeader.xOffset == 0
                && frameHeader.yOffset == 0
                && frameHeader.width == frameSource.getWidth()
                && frameHeader.height == frameSource.getHeight();
    }
}
