/*
 * Copies a baseline profile out of the app's assets ("dexopt/baseline.prof" with its ".profm"
 * companion) into the package's profile file under /data/misc/profiles/cur/0, normally at most
 * once per package update. A marker file in the files directory holds the package's lastUpdateTime
 * after a successful install. installInternal checks that marker through hasProfileBeenWritten and
 * skips unless forced, then notifies ResultNotifier on each of its three exits. saveProfileVersion
 * and deleteProfileVersion write or remove the marker directly and report through the executor.
 */
package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class AshmemMemoryChunkPool {
    /**
     * Ignores every result and error; install uses it so nothing is reported.
     */
    private static final ResultCallback NO_OP_CALLBACK = new ResultCallback() {
        @Override
        public final void onResult(int resultCode, Object result) {}
        @Override
        public final void onError(int errorCode, Object error) {}
    };
    /**
     * For codes 6, 7 and 8 the result is cast to Throwable, so a non-Throwable passed with those
     * codes throws ClassCastException; other codes are ignored.
     */
    public static final ResultCallback DEFAULT_CALLBACK = new ResultCallback() {
        @Override
        public final void onResult(int resultCode, Object result) {
            if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
                Throwable throwable = (Throwable)result;
            }
        }
        @Override
        public final void onError(int errorCode, Object error) {}
    };

    /**
     * Returns true only if the marker exists, yields a long, and that long equals the current
     * lastUpdateTime; a missing file, or one shorter than 8 bytes (EOFException), gives false so
     * installation proceeds.
     */
    private static boolean hasProfileBeenWritten(PackageInfo packageInfo, File filesDir, ResultCallback callback) {
        File file = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        if (!file.exists()) {
            return false;
        }
        long lastUpdateTime = 0;
        try (DataInputStream inputStream = new DataInputStream(new FileInputStream(file))) {
            lastUpdateTime = inputStream.readLong();
        } catch (IOException e) {
            return false;
        }
        // Stored 500 and current 500 match and report code 2; after an update the current value
        // is, say, 900, the check fails and the profile is reinstalled.
        boolean matches = (lastUpdateTime == packageInfo.lastUpdateTime);
        if (matches) {
            callback.onResult(2, null);
        }
        return matches;
    }

    /**
     * Overwrites the marker with the 8-byte lastUpdateTime; a write failure is dropped, which
     * leaves the next non-forced run to install again.
     */
    private static void writeProfileVersion(PackageInfo packageInfo, File filesDir) {
        File file = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try {
            try (DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(file))) {
                outputStream.writeLong(packageInfo.lastUpdateTime);
            }
        } catch (IOException e) {
            return;
        }
    }

    private static boolean installFromDexoptProfile(
        AssetManager assetManager,
        String packageName,
        PackageInfo packageInfo,
        File filesDir,
        String apkName,
        Executor executor,
        ResultCallback callback
    ) {
        File file = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
        ProfileLoader loader = new ProfileLoader(
            assetManager, executor, callback, apkName, "dexopt/baseline.prof", "dexopt/baseline.profm", file
        );
        // The marker is written only after a successful install, so a failed load or install is
        // retried on the next call.
        if (!loader.load()) {
            return false;
        }
        boolean installed = loader.getResult().getProfile().install();
        if (installed) {
            writeProfileVersion(packageInfo, filesDir);
        }
        return installed;
    }

    /**
     * Runs on the caller's thread (Runnable::run), without forcing and without reporting results.
     */
    public static void install(Context context) {
        installInternal(context, Runnable::run, NO_OP_CALLBACK, false);
    }

    public static void installInternal(Context context, Executor executor, ResultCallback callback, boolean force) {
        Context appContext = context.getApplicationContext();
        String packageName = appContext.getPackageName();
        ApplicationInfo appInfo = appContext.getApplicationInfo();
        AssetManager assetManager = appContext.getAssets();
        // Only the file name of sourceDir is kept, e.g. "base.apk" from a path ending in
        // "/base.apk".
        String apkName = new File(appInfo.sourceDir).getName();

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Code 7 carries the NameNotFoundException as its result.
            callback.onResult(7, e);
            ResultNotifier.notifyResult(context, false);
            return;
        }
        File filesDir = context.getFilesDir();
        // With force set, short-circuiting skips the marker check, so code 2 is never reported and
        // the profile is always reinstalled.
        if (!force && hasProfileBeenWritten(packageInfo, filesDir, callback)) {
            ResultNotifier.notifyResult(context, false);
            return;
        }
        boolean installed = installFromDexoptProfile(assetManager, packageName, packageInfo, filesDir, apkName, executor, callback);
        // Notifies true only when a forced install succeeded; a successful non-forced install
        // still notifies false.
        ResultNotifier.notifyResult(context, installed && force);
    }

    /**
     * Records the current lastUpdateTime without installing anything, so later non-forced
     * installInternal calls skip; code 10 is reported even if the write silently failed.
     */
    public static void saveProfileVersion(Context context, Executor executor, ResultCallback callback) {
        Context appContext = context.getApplicationContext();
        String packageName = appContext.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            executor.execute(() -> callback.onResult(7, e));
            return;
        }
        File filesDir = context.getFilesDir();
        writeProfileVersion(packageInfo, filesDir);
        executor.execute(() -> callback.onResult(10, null));
    }

    public static void deleteProfileVersion(Context context, Executor executor, ResultCallback callback) {
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        // The delete result is ignored and code 11 follows regardless; without the marker the next
        // non-forced install runs.
        file.delete();
        executor.execute(() -> callback.onResult(11, null));
    }

    /**
     * onResult receives codes 2, 7, 10 and 11 here, plus whatever ProfileLoader passes it; onError
     * is not called in this file.
     */
    public interface ResultCallback {
        void onResult(
            int resultCode,
            Object result
        );

        void onError(
            int errorCode,
            Object error
        );
    }
}
