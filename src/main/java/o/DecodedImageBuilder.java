/*
 * Collects a decode source, name, current frame, frame list, options and frame count, then passes
 * itself to the TextInputLayout1 constructor in build.
 */
package o;

import android.graphics.Bitmap;

import java.util.List;

 /** Intermediate builder for a decoded image. */
public final class DecodedImageBuilder {
  final getAfterBoundaryOptions source;
  public String name;
  public NativeAlertManagerSpec<Bitmap> currentFrame;
  public List<NativeAlertManagerSpec<Bitmap>> frames;
  public ToolbarOnMenuItemClickListener options;
  public int frameCount;

  public DecodedImageBuilder(getAfterBoundaryOptions decodeSource) {
    this.source = decodeSource;
  }

  /** Build decode image. */
  public final TextInputLayout1 build() {
    try {
      return new TextInputLayout1(this);
    } finally {
      NativeAlertManagerSpec.performOnCurrentTab(this.currentFrame);
      this.currentFrame = null;
      NativeAlertManagerSpec.setIconSize(this.frames);
      this.frames = null;
    }
  }
}
