/*
 * Binds a dispatchAnimationStart target to an int mode. Every setIconSize callback forwards that
 * same pair to the static dispatchAnimationStart.setIconSize.
 */
package o;

import androidx.media3.session.MediaSession;

public final class SafeParcelableParam implements dispatchAnimationStart.setMaxEms
{
  public final int mode;
  public final dispatchAnimationStart target;
  
  public SafeParcelableParam(dispatchAnimationStart target, int mode)
  {
    this.target = target;
    this.mode = mode;
  }
  
  @Override
  public final void setIconSize(MediaSession.ControllerInfo info)
  {
    // The ControllerInfo argument plays no part, so every caller triggers an identical call.
    dispatchAnimationStart.setIconSize(this.target, this.mode);
  }
}
