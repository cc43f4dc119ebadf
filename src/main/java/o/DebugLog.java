/*
 * Static logging helper whose threshold and thread-name prefix are set through setConfig. Each
 * level method first checks its arguments, then acts only when the configured level is at or below
 * its own cutoff: 3 for debug, 5 for info and 6 for warn. wtf always writes through Log.wtf and
 * prints a stack trace only at level 2 or lower.
 */
package o;

import android.util.Log;

public final class DebugLog {
    /**
     * With the default of 5, info and warn pass their cutoffs and debug does not.
     */
    private static int level = 5;
    private static boolean enabled = true;

    private DebugLog() {
    }

    static {
        new DebugLog();
    }

    public static void setConfig(int level, boolean enabled) {
        DebugLog.level = level;
        DebugLog.enabled = enabled;
    }

    /**
     * When enabled, prefixes the calling thread's name, so "x" on thread main becomes "[main] x";
     * otherwise the message is returned unchanged.
     */
    private static String formatMessage(String message) {
        if (!enabled) {
            return message;
        }
        Thread currentThread = Thread.currentThread();
        return '[' + currentThread.getName() + "] " + message;
    }

    public static void debug(String tag, String message) {
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) tag, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) message, "");
        if (level <= 3) {
            formatMessage(message);
        }
    }

    public static void info(String tag, String message) {
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) tag, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) message, "");
        if (level <= 5) {
            formatMessage(message);
        }
    }

    public static void warn(String tag, String message) {
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) tag, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) message, "");
        if (level <= 6) {
            formatMessage(message);
        }
    }

    public static void wtf(String tag, String message) {
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) tag, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) message, "");
        // The tag gains an "RNV" prefix, so tag "Player" is written as "RNVPlayer".
        Log.wtf("RNV" + tag, "--------------->" + formatMessage(message));
        if (level <= 2) {
            new Exception().printStackTrace();
        }
    }
}
