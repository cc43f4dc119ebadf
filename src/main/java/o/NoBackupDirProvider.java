/*
 * Single shared instance that returns the app's no-backup files directory from a Context. Both the
 * context and the returned File go through ConstraintLayoutLayoutParams calls.
 */
package o;

import android.content.Context;

import java.io.File;

public final class NoBackupDirProvider {

    public static final NoBackupDirProvider createTranslationAppearAnimator = new NoBackupDirProvider();

    private NoBackupDirProvider() {
    }

    public final File performOnCurrentTab(Context context) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(context, "");
        // Android leaves files in this directory out of automatic backups.
        File file = context.getNoBackupFilesDir();
        ConstraintLayoutLayoutParams.jitterDelayMs(file, "");
        return file;
    }
}
