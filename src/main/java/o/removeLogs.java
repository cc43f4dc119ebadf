/*
 * Sets a view's transition visibility. API 28 defers to the superclass. Other levels call
 * View.setTransitionVisibility until one NoSuchMethodError occurs; after that, the static flag
 * makes every instance do nothing.
 */
package o;

import android.os.Build;
import android.view.View;

class removeLogs extends setFadeMode {
    private static boolean useSetTransitionVisibility = true;

    @Override
    public void jitterDelayMs(View view, int i) {
        if (Build.VERSION.SDK_INT == 28) {
            super.jitterDelayMs(view, i);
        } else if (useSetTransitionVisibility) {
            try {
                view.setTransitionVisibility(i);
            } catch (NoSuchMethodError e) {
                useSetTransitionVisibility = false;
            }
        }
    }
}
