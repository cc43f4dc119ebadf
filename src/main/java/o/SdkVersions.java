/*
 * Reports which Android platform level and SDK extension levels the device provides. Extension
 * levels are read once when the class loads. The Tiramisu and UpsideDownCake checks accept the
 * released API level directly, and on the level just below compare the preview codename against
 * the target name.
 */
package o;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

public final class SdkVersions {
    /**
     * SdkExtensions exists only from API 30, so older devices report extension level 0.
     */
    public static final int EXTENSION_1000000 = (Build.VERSION.SDK_INT >= 30 ? SdkExtensionsHelper.INSTANCE.getVersion(1000000) : 0);
    public static final int EXTENSION_30 = (Build.VERSION.SDK_INT >= 30 ? SdkExtensionsHelper.INSTANCE.getVersion(30) : 0);
    public static final int EXTENSION_31 = (Build.VERSION.SDK_INT >= 30 ? SdkExtensionsHelper.INSTANCE.getVersion(31) : 0);
    public static final int EXTENSION_33 = (Build.VERSION.SDK_INT >= 30 ? SdkExtensionsHelper.INSTANCE.getVersion(33) : 0);
    public static final SdkVersions INSTANCE = new SdkVersions();

    private SdkVersions() {
    }

    // A release build ("REL") never counts as a prerelease codename.
    public static final boolean isAtLeastCodename(String str, String str2) {
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) str, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) str2, "");
        if (ConstraintLayoutLayoutParams.setIconSize("REL", str2)) {
            return false;
        }
        Locale locale = Locale.ROOT;
        String upperCase = str2.toUpperCase(locale);
        ConstraintLayoutLayoutParams.jitterDelayMs(upperCase, "");
        String upperCase2 = str.toUpperCase(locale);
        ConstraintLayoutLayoutParams.jitterDelayMs(upperCase2, "");
        // Current codename must sort at or after the target, case-insensitively; e.g. target
        // "Tiramisu" with codename "UpsideDownCake" gives "UPSIDEDOWNCAKE" vs "TIRAMISU", 'U'
        // after 'T', so true.
        return upperCase.compareTo(upperCase2) >= 0;
    }

    static final class SdkExtensionsHelper {
        public static final SdkExtensionsHelper INSTANCE = new SdkExtensionsHelper();

        private SdkExtensionsHelper() {
        }

        public final int getVersion(int i) {
            return SdkExtensions.getExtensionVersion(i);
        }
    }

    public static final boolean isAtLeastTiramisu() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        // Below API 32 no preview can be Tiramisu; on exactly 32 the codename decides.
        if (Build.VERSION.SDK_INT < 32) {
            return false;
        }
        String codename = Build.VERSION.CODENAME;
        ConstraintLayoutLayoutParams.jitterDelayMs(codename, "");
        return isAtLeastCodename("Tiramisu", codename);
    }

    public static final boolean isAtLeastUpsideDownCake() {
        if (Build.VERSION.SDK_INT >= 34) {
            return true;
        }
        // On API 33 only a preview codename can qualify; lower levels cannot.
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        String codename = Build.VERSION.CODENAME;
        ConstraintLayoutLayoutParams.jitterDelayMs(codename, "");
        return isAtLeastCodename("UpsideDownCake", codename);
    }
}
