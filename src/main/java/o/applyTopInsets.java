/*
 * Yoga configuration backed by a native config handle that the no-arg constructor allocates
 * through JNI. The handle is stored in the public field performOnCurrentTab, and each overridden
 * setter passes it to a native call.
 */
package o;

import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaNative;

public abstract class applyTopInsets extends YogaConfig
{
    public long performOnCurrentTab;
    
    applyTopInsets() {
        this(YogaNative.jni_YGConfigNewJNI());
    }
    
    private applyTopInsets(final long performOnCurrentTab) {
        // A zero handle means native allocation failed, so construction throws rather than leaving
        // an object holding a zero handle.
        if (performOnCurrentTab != 0L) {
            this.performOnCurrentTab = performOnCurrentTab;
            return;
        }
        throw new IllegalStateException("Failed to allocate native memory");
    }
    
    @Override
    public final void isValidPerfMetric() {
        // A point scale factor of 0 turns off Yoga's rounding of layout values to the pixel grid.
        YogaNative.jni_YGConfigSetPointScaleFactorJNI(this.performOnCurrentTab, 0.0f);
    }
    
    @Override
    public final void jitterDelayMs() {
        YogaNative.jni_YGConfigSetUseLegacyStretchBehaviourJNI(this.performOnCurrentTab, true);
    }
}
