/*
 * Builds an Android Animation for a view from the configured animated property, with subclasses
 * choosing the direction through isEntering. Opacity gives a ViewAlphaAnimation between the view's
 * current alpha and zero. The scale properties give a ScaleAnimation between 1 and 0 around a
 * self-relative pivot. isValid requires a positive duration and a set property.
 */
package o;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

abstract class BaseAnimation extends AnimationConfig {
    @Override
    final Animation createAnimation(View view, int tabCount, int numTabLabels, int actionBarButtonWidth, int systemActionOverflowButtonWidth) {
        // A null property would make the switch throw NullPointerException, so it is rejected here
        // with a config-specific error.
        if(this.animatedProperty == null) {
            throw new AnimationConfigException("Missing animated property from animation config");
        }
    
        switch(this.animatedProperty) {
            case OPACITY: {
                float endAlpha = 0f;
                float startAlpha = this.isEntering() ? view.getAlpha() : 0f;
                if(!this.isEntering()) {
                    endAlpha = view.getAlpha();
                }
    
                return new ViewAlphaAnimation(view, startAlpha, endAlpha);
            }
            case SCALE_X: {
                float toScale = 1f;
                float fromScale = this.isEntering() ? 1f : 0f;
                if(this.isEntering()) {
                    toScale = 0f;
                }
    
                // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the view scales horizontally
                // about its horizontal centre and top edge.
                return new ScaleAnimation(fromScale, toScale, 1f, 1f, 1, 0.5f, 1, 0f);
            }
            case SCALE_Y: {
                float toScale = 1f;
                float fromScale = this.isEntering() ? 1f : 0f;
                if(this.isEntering()) {
                    toScale = 0f;
                }
    
                return new ScaleAnimation(1f, 1f, fromScale, toScale, 1, 0f, 1, 0.5f);
            }
            case SCALE_XY: {
                float toScale = 1f;
                float fromScale = this.isEntering() ? 1f : 0f;
                if(this.isEntering()) {
                    toScale = 0f;
                }
    
                return new ScaleAnimation(fromScale, toScale, fromScale, toScale, 1, 0.5f, 1, 0.5f);
            }
        }
    
        // Reached only for an enum value that has no case above.
        throw new AnimationConfigException("Missing animation for property : " + this.animatedProperty);
    }
    
    abstract boolean isEntering();
    
    @Override  // o.AnimationConfig
    final boolean isValid() {
        return this.duration > 0 && this.animatedProperty != null;
    }
}
