/*
 * Groups static Android framework calls into five nested holder classes, each with a private
 * constructor and one public static instance of itself. Every method first passes each argument,
 * with an empty message string, to ConstraintLayoutLayoutParams.performOnCurrentTab, then makes
 * one framework call and returns its result where there is one. Three methods also hand that
 * result to another ConstraintLayoutLayoutParams method before returning it. Because the methods
 * are static, callers never need the singleton instances.
 */
package o;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.List;

/**
 * Static wrappers around framework calls, each checking its arguments first.
 */
public final class TimeProvider {

    public static final class setIconSize {
        /**
         * Sole instance; the private constructor below stops any other from being created.
         */
        public static final setIconSize jitterDelayMs = new setIconSize();

        private setIconSize() {
        }

        public static final boolean isValidPerfMetric(File file) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(file, "");
            // SQLiteDatabase.deleteDatabase removes the database file together with its journal
            // and other side files, and returns the framework's success flag.
            boolean deleted = SQLiteDatabase.deleteDatabase(file);
            return deleted;
        }

        public static final boolean isWriteAheadLoggingEnabled(SQLiteDatabase database) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(database, "");
            boolean enabled = database.isWriteAheadLoggingEnabled();
            return enabled;
        }

        public static final void setWriteAheadLoggingEnabled(SQLiteOpenHelper helper, boolean enabled) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(helper, "");
            // Write-ahead logging cannot be used with read-only databases.
            helper.setWriteAheadLoggingEnabled(enabled);
        }
    }

    public static final class createTranslationAppearAnimator {
        public static final createTranslationAppearAnimator performOnCurrentTab = new createTranslationAppearAnimator();

        private createTranslationAppearAnimator() {
        }

        public static final Uri getNotificationUri(Cursor cursor) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(cursor, "");
            Uri notificationUri = cursor.getNotificationUri();
            // Cursor.getNotificationUri yields null when no URI was registered, so the result goes
            // through its own check before reaching the caller.
            ConstraintLayoutLayoutParams.jitterDelayMs(notificationUri, "");
            return notificationUri;
        }

        /**
         * ActivityManager.isLowRamDevice exists only from API level 19.
         */
        public static final boolean isLowRamDevice(ActivityManager activityManager) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(activityManager, "");
            boolean lowRam = activityManager.isLowRamDevice();
            return lowRam;
        }
    }

    public static final class isValidPerfMetric {
        public static final isValidPerfMetric setIconSize = new isValidPerfMetric();

        private isValidPerfMetric() {
        }

        /**
         * Context.getNoBackupFilesDir needs API level 21, and files kept there are left out of
         * automatic backup.
         */
        public static final File isValidPerfMetric(Context context) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(context, "");
            File noBackupFilesDir = context.getNoBackupFilesDir();
            ConstraintLayoutLayoutParams.jitterDelayMs(noBackupFilesDir, "");
            return noBackupFilesDir;
        }
    }

    public static final class performOnCurrentTab {
        public static final performOnCurrentTab setIconSize = new performOnCurrentTab();

        private performOnCurrentTab() {
        }

        /**
         * Cursor.setExtras needs API level 23; the cursor and the bundle are both checked before
         * the call.
         */
        public static final void setExtras(Cursor cursor, Bundle bundle) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(cursor, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(bundle, "");
            cursor.setExtras(bundle);
        }
    }

    /**
     * Both Cursor methods in this holder exist only from API level 29, so callers must guard on
     * the SDK version.
     */
    public static final class jitterDelayMs {
        public static final jitterDelayMs createTranslationAppearAnimator = new jitterDelayMs();

        private jitterDelayMs() {
        }

        public static final void setNotificationUris(Cursor cursor, ContentResolver contentResolver, List<? extends Uri> list) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(cursor, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(contentResolver, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(list, "");
            // The raw List cast lets a list typed with any Uri subtype be passed where the
            // framework expects List<Uri>.
            cursor.setNotificationUris(contentResolver, (List) list);
        }

        public static final List<Uri> getNotificationUris(Cursor cursor) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(cursor, "");
            List<Uri> notificationUris = cursor.getNotificationUris();
            // The list returned by the framework is checked before it reaches the caller.
            ConstraintLayoutLayoutParams.setIconSize(notificationUris);
            return notificationUris;
        }
    }
}
