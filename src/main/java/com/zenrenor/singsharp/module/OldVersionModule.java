/*
 * Reads a stored membership expiry and gives it to JavaScript as a promise result in epoch
 * seconds. A value must first exist under MEMBERSHIP_EXPIRY in the "ACCT" preferences. The code
 * then reuses or opens the shared static SettingsDatabase connection and reads the 'DK' row of the
 * Setting table. That value is decrypted and turned into a Date by AppUtils. Missing data, and any
 * Exception caught inside the method, resolve -1 instead of rejecting. Logging goes through a
 * method that is looked up by reflection once and cached.
 */
package com.zenrenor.singsharp.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;
import java.util.Date;

import o.AppUtils;
import common.DatabaseHolder;
import o.ReflectionCache;
import common.SettingsDatabase;

public class OldVersionModule extends ReactContextBaseJavaModule {

    /**
     * Static, so all instances share the context of the module built last; getMembershipExpiry
     * needs it set by the constructor first.
     */
    private static ReactApplicationContext reactContext;

    public OldVersionModule(ReactApplicationContext ApplicationContext) {
        super(ApplicationContext);
        reactContext = ApplicationContext;
    }

    @Override
    public String getName() {
        return "OldVersionModule";
    }


    /**
     * get membership expiry, read from the "DK" row of the Setting table.
     * Resolves the expiry in seconds, or -1 when it cannot be read.
     *
     * @param promise
     */
    @ReactMethod
    public void getMembershipExpiry(Promise promise) {
        try {
            // The preference acts as a gate: if the key is absent, the method resolves -1 without
            // opening the database. The same value is passed again to parseTimestamp below.
            SharedPreferences prefs = reactContext.getSharedPreferences("ACCT", Context.MODE_PRIVATE);
            String mExp = prefs.getString("MEMBERSHIP_EXPIRY", null);
            if (mExp == null) {
                log("OldVersionModule", "MEMBERSHIP_EXPIRY not found");
                promise.resolve(-1);
                return;
            } else {
                log("OldVersionModule", "MEMBERSHIP_EXPIRY is found:" + mExp);
            }
            // The helper is created lazily into the static SettingsDatabase.instance, so later
            // calls and other users of that class share a single helper.
            DatabaseHolder db = new DatabaseHolder();
            if (db.helper == null) {
                if (SettingsDatabase.instance == null) {
                    SettingsDatabase.instance = new SettingsDatabase(reactContext);
                }
                db.helper = SettingsDatabase.instance;
            }
            SQLiteOpenHelper helper = db.helper;
            SQLiteDatabase database = SettingsDatabase.database;
            // A readable database is opened only when the shared one is missing or closed. The
            // result is kept in the static field and also copied into db.database on the next
            // line.
            if (database == null || !database.isOpen()) {
                SettingsDatabase.database = helper.getReadableDatabase();
            }
            Cursor cursor = (db.database = SettingsDatabase.database)
                    .rawQuery("select * from Setting where Code = 'DK'", null);
            try {
                int mep = -1;
                // Only the first matching row is used. With no 'DK' row, mep stays -1.
                if (cursor.moveToNext()) {
                    // Index 2 is the third column of "select *", so this depends on the table's
                    // column order.
                    String mepStr = cursor.getString(2);
                    log("OldVersionModule", "DK = " + mepStr);
                    log("OldVersionModule", "DK = " + cursor.getString(2));
                    mepStr = AppUtils.decrypt(mepStr);
                    Date mepDate = AppUtils.parseTimestamp(mepStr, "MEMBERSHIP_EXPIRY", prefs.getString("MEMBERSHIP_EXPIRY", null));
                    log("OldVersionModule", "MEMBERSHIP_EXPIRY found:" + (int) (mepDate.getTime() / 1000.0f));
                    // Milliseconds are divided by a float. Near 1.7e9 seconds a float step is 128,
                    // so the int result is rounded to a multiple of 128 seconds.
                    mep = (int) (mepDate.getTime() / 1000.0f);
                }
                promise.resolve(mep);
            } finally {
                // Runs even when decrypt or parse throws; that exception then reaches the outer
                // catch, which resolves -1.
                cursor.close();
            }
        } catch (Exception ex) {
            log("OldVersionModule", "MEMBERSHIP_EXPIRY error:" + ex.getMessage());
            promise.resolve(-1);
        }
    }

    /**
     * Looks up the logging method through the reflection cache and invokes it.
     */
    private static void log(String tag, String message) {
        try {
            Object[] args = {tag, message};
            // The Method is cached under a fixed key, so the class load and getMethod lookup run
            // only when the cache has no entry.
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Method.invoke wraps the target's exception in InvocationTargetException, so the
            // cause is unwrapped to surface the logger's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T lets a checked Throwable escape undeclared. The
        // RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // treats the path as ending.
        throw (T) thrown;
    }

}
