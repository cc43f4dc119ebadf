/*
 * Sends java.util.logging-style messages to Android's Log under one fixed tag, and converts each
 * Level to an Android priority. Calls at Level.OFF are dropped.
 */
package app;

import android.util.Log;

import java.util.logging.Level;

public final class AndroidLogger implements LogSink {
    private final String tag;

    public AndroidLogger(String str) {
        this.tag = str;
    }

    @Override // app.LogSink
    public final void log(Level level, String str) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), this.tag, str);
        }
    }

    @Override // app.LogSink
    public final void log(Level level, String str, Throwable th) {
        if (level != Level.OFF) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append("\n");
            // The stack trace goes after a newline, so a single println carries both the message
            // and the trace.
            sb.append(Log.getStackTraceString(th));
            Log.println(toAndroidPriority(level), this.tag, sb.toString());
        }
    }

    /**
     * Works by thresholds: below 500 gives VERBOSE (2), 500–799 gives DEBUG (3), 800–899 gives
     * INFO (4), 900–999 gives WARN (5), and 1000 or more gives ERROR (6). For example, WARNING is
     * 900, so it becomes 5.
     */
    private static int toAndroidPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            if (intValue < 500) {
                return 2;
            }
            return 3;
        } else if (intValue < 900) {
            return 4;
        } else {
            if (intValue < 1000) {
                return 5;
            }
            return 6;
        }
    }
}
