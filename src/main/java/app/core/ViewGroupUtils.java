/*
 * Decides whether a ViewGroup counts as a transition group, using the platform flag from API 21
 * and, below that, a tag, background or transition-name check.
 */
package app.core;

import android.os.Build;
import android.view.ViewGroup;

public final class ViewGroupUtils {
    public static boolean isTransitionGroup(ViewGroup group) {
        if (Build.VERSION.SDK_INT >= 21) {
            return group.isTransitionGroup();
        }
        // A missing tag returns null and counts as false.
        Boolean value = (Boolean) group.getTag(2131165494);
        if ((value != null && value.booleanValue()) || group.getBackground() != null || TransitionHelper.getTransitionName(group) != null) {
            return true;
        }
        return false;
    }
}
