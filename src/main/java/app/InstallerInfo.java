/*
 * Looks up the package name of the app's installer from the package manager and caches it.
 */
package app;

import android.content.Context;

public class InstallerInfo {
    // Cached installer name; an empty string marks that no installer is known
    private String installerPackageName;

    /**
     * Only the first call queries the package manager, under this instance's lock; later calls
     * reuse the cached value and return null whenever no installer was found.
     */
    public final String getInstallerPackageName(Context context) {
        synchronized (this) {
            if (this.installerPackageName == null) {
                String installingPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installingPackageName == null) {
                    installingPackageName = "";
                }
                this.installerPackageName = installingPackageName;
            }
            if ("".equals(this.installerPackageName)) {
                return null;
            }
            return this.installerPackageName;
        }
    }
}
