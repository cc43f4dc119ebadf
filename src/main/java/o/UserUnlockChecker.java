/*
 * Reports whether the current user is unlocked by asking the system UserManager service. The
 * public method forwards to a nested Impl.
 */
package o;

import android.content.Context;
import android.os.UserManager;

public class UserUnlockChecker {
    public static boolean isUserUnlocked(Context context) {
        return Impl.isUserUnlocked(context);
    }

    static class Impl {
        static boolean isUserUnlocked(Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
