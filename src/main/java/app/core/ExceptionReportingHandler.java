/*
 * Uncaught-exception handler that gives the thread and throwable to a zzaqy reporter, then to the
 * wrapped handler if one was given.
 */
package app.core;

import com.google.android.gms.internal.ads.zzaqy;
import com.google.android.gms.internal.ads.zzbae;

public final class ExceptionReportingHandler implements Thread.UncaughtExceptionHandler {
    private final zzaqy reporter;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public ExceptionReportingHandler(zzaqy reporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.reporter = reporter;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    // Reports the exception, then always passes it on to the previous handler.
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            this.reporter.zza(thread, throwable);
        } catch (Throwable reportFailure) {
            // If reporting throws, a message is logged and the finally block still delegates, so a
            // failing reporter cannot block the wrapped handler.
            try {
                zzbae.zzen("AdMob exception reporter failed reporting the exception.");
            } finally {
                if (this.defaultHandler != null) {
                    this.defaultHandler.uncaughtException(thread, throwable);
                }
            }
            // Return so the wrapped handler is not called a second time below.
            return;
        }
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
