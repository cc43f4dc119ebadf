package app;

import android.view.ViewGroup;

/**
 * Exposes a ViewGroup's transition-group flag through a nested class that makes the direct
 * platform calls.
 */
public final class ViewGroupHelper {
    static class PlatformCalls {
        static void setTransitionGroup(ViewGroup viewGroup, boolean transitionGroup) {
            viewGroup.setTransitionGroup(transitionGroup);
        }

        static boolean isTransitionGroup(ViewGroup viewGroup) {
            return viewGroup.isTransitionGroup();
        }

        static int getNestedScrollAxes(ViewGroup viewGroup) {
            return viewGroup.getNestedScrollAxes();
        }
    }

    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        // True means the group is treated as one unit during activity transitions.
        return PlatformCalls.isTransitionGroup(viewGroup);
    }
}
