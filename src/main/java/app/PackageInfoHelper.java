/*
 * Gives version-dependent access to package metadata. The nested Api28Impl holds direct calls to
 * signing and version APIs that exist only from API 28. getVersionCodeCompat chooses between the
 * long version code and the legacy int field based on the running SDK level.
 */
package app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

public final class PackageInfoHelper {

    /**
     * Keeping the API 28 calls in their own class lets callers keep them behind an SDK check on
     * older platforms.
     */
    static class Api28Impl {
        static boolean hasSigningCertificate(PackageManager packageManager, String packageName, byte[] certificate, int type) {
            return packageManager.hasSigningCertificate(packageName, certificate, type);
        }

        static boolean hasMultipleSigners(SigningInfo signingInfo) {
            return signingInfo.hasMultipleSigners();
        }

        static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
            return signingInfo.getApkContentsSigners();
        }

        static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
            return signingInfo.getSigningCertificateHistory();
        }

        static long getLongVersionCode(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }
    }

    /**
     * From API 28 the long version code is returned; below that the int versionCode field is
     * widened, so 42 becomes 42L.
     */
    public static long getVersionCodeCompat(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getLongVersionCode(packageInfo);
        }
        return packageInfo.versionCode;
    }
}
