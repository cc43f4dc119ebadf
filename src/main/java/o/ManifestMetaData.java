package o;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ManifestMetaData {
  private static ManifestMetaData instance = new ManifestMetaData();

  public static ManifestMetaData getInstance() {
    return instance;
  }

  /** Gets the meta-data bundle declared for the application in its manifest. */
  public static Bundle getAppMetaData() {
    // A missing package or package manager yields null rather than an exception, so callers must
    // handle null.
    try {
      PackageManager packageManager;
      Context context = AppContextHolder.appContext;
      if ((packageManager = context.getPackageManager()) == null) {
        return null;
      }

      PackageItemInfo applicationInfo =
          packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if (applicationInfo != null) {
        return applicationInfo.metaData;
      }
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }

    return null;
  }

  /**
   * Returns the boolean meta-data value stored under the "rnfirebase_"-prefixed key, or true when it
   * is absent.
   */
  public static boolean isFlagEnabled(String key) {
    Bundle metaData = getAppMetaData();
    // A null bundle also counts as enabled, so every flag defaults to on when meta-data cannot be
    // read.
    return metaData == null ? true : metaData.getBoolean("rnfirebase_" + key, true);
  }
}
