/*
 * Logger that writes info-level and error messages to Android's Log, with each write gated by
 * isLoggable.
 */
package app.core;

import android.util.Log;

public final class LogcatLogger implements Logger {
    /**
     * 4 is Log.INFO, so info, warn and error levels always pass, while lower levels depend on the
     * tag's system log setting.
     */
    private int minimumLogLevel = 4;

    @Override
    public boolean isLoggable(String tag, int level) {
        // For example, debug (3) fails 4 <= 3 and falls back to Log.isLoggable(tag, 3), whereas
        // error (6) passes without consulting Log.
        return this.minimumLogLevel <= level || Log.isLoggable(tag, level);
    }

    @Override
    public void debug(String tag) {
        isLoggable(tag, 3);
    }

    @Override
    public void println(String tag, String message) {
        if (isLoggable(tag, 4)) {
            Log.println(4, tag, message);
        }
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        if (isLoggable(tag, 6)) {
            Log.e(tag, message, throwable);
        }
    }

    @Override
    public void errorMessage(String tag, String message) {
        if (isLoggable(tag, 6)) {
            // Same as error, but with no throwable attached.
            Log.e(tag, message, null);
        }
    }

    @Override
    public void info(String tag) {
        isLoggable(tag, 4);
    }

    @Override
    public void alert(String tag) {
        isLoggable(tag, 5);
    }

    @Override
    public void warn(String tag) {
        isLoggable(tag, 5);
    }

    @Override
    public void verbose(String tag) {
        isLoggable(tag, 2);
    }

    @Override
    public void trace(String tag) {
        isLoggable(tag, 3);
    }
}
