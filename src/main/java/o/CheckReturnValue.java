package o;

import android.os.Build;
import android.view.ViewGroup;

public final class CheckReturnValue {
    /**
     * Cleared after the first NoSuchMethodError and never set back, so one failure disables the
     * call for every ViewGroup.
     */
    static boolean suppressLayoutAvailable = true;

    public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else if (suppressLayoutAvailable) {
            // Older platforms may lack the method; stop trying once it is missing
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                suppressLayoutAvailable = false;
            }
        }
    }
}
