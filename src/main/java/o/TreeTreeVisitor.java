/*
 * Renders numbered frames into caller-supplied bitmaps through a FrameCompositor built over the
 * current frame source. The compositor's bitmap provider fetches cached bitmaps from BitmapSlots.
 * Changing the clip rect may swap in a frame source for new bounds, which forces a new compositor,
 * and the intrinsic size always follows the current frame source.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class TreeTreeVisitor implements FrameRenderer {
  private static final Class<?> TAG = TreeTreeVisitor.class;
  
  private final BitmapSlots bitmapSlots;
  
  private final boolean decodeAllFrames;
  
  private final FrameCompositor.BitmapProvider bitmapProvider;
  
  private FrameCompositor compositor;
  
  private TextInputLayout3 frameSource;
  
  public TreeTreeVisitor(BitmapSlots paramBitmapSlots, TextInputLayout3 paramTextInputLayout3, boolean paramBoolean) {
    // The provider reads bitmapSlots only when called, which happens after the constructor has
    // assigned it.
    this.bitmapProvider = new FrameCompositor.BitmapProvider() {
        @Override
        public final NativeAlertManagerSpec<Bitmap> getBitmap(int param1Int) {
          return TreeTreeVisitor.this.bitmapSlots.getCachedBitmap(param1Int);
        }
      };
    this.bitmapSlots = paramBitmapSlots;
    this.frameSource = paramTextInputLayout3;
    this.decodeAllFrames = paramBoolean;
    this.compositor = new FrameCompositor(paramTextInputLayout3, paramBoolean, this.bitmapProvider);
  }
  
  @Override
  public final void setClipRect(Rect paramRect) {
    TextInputLayout3 textInputLayout3 = this.frameSource.forBounds(paramRect);
    // Reference comparison: the compositor is rebuilt only when forBounds returns a different
    // instance.
    if (textInputLayout3 != this.frameSource) {
      this.frameSource = textInputLayout3;
      this.compositor = new FrameCompositor(textInputLayout3, this.decodeAllFrames, this.bitmapProvider);
    } 
  }
  
  @Override
  public final int getIntrinsicWidth() {
    return this.frameSource.getWidth();
  }
  
  @Override
  public final int getIntrinsicHeight() {
    return this.frameSource.getHeight();
  }
  
  @Override
  public final boolean offerBitmap(int paramInt, Bitmap paramBitmap) {
    try {
      this.compositor.renderFrame(paramInt, paramBitmap);
      return true;
    } catch (IllegalStateException illegalStateException) {
      Logs.warn(TAG, illegalStateException, "Rendering of frame unsuccessful. Frame number: %d", Integer.valueOf(paramInt));
      return false;
    } 
  }
}
