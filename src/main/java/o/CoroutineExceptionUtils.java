/*
 * Offers an uncaught coroutine exception to each handler that hasSourceFile.isValidPerfMetric()
 * returns, then builds a DiagnosticException from the context and links it to the original through
 * popFront. The original is finally handed to hasSourceFile.performOnCurrentTab. A
 * PublicKeyCredentialBuilder thrown by a handler ends the method at once, so no further handlers
 * and no final report run.
 */
package o;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionUtils {

    public static final void handleUncaught(final CoroutineContext coroutineContext, final Throwable t) {
        for (final CoroutineExceptionHandler coroutineExceptionHandler : hasSourceFile.isValidPerfMetric()) {
            try {
                // Makes the catch of the checked exception type below legal.
                if (false) {
                    throw (PublicKeyCredentialBuilder) null;
                }
                coroutineExceptionHandler.handleException(coroutineContext, t);
            } catch (PublicKeyCredentialBuilder publicKeyCredentialBuilder) {
                // This return skips the remaining handlers, the diagnostic step and the final
                // report.
                return;
            } catch (final Throwable t2) {
                // A handler's own failure is merged with t and reported, and the loop then moves
                // on to the next handler.
                hasSourceFile.performOnCurrentTab(ExceptionMerger.setIconSize(t, t2));
            }
        }
        // Anything thrown while building or linking the diagnostic is swallowed below, so t still
        // reaches the final report.
        try {
            final DiagnosticException diagnostic = new DiagnosticException(coroutineContext);
            ConstraintLayoutLayoutParams.performOnCurrentTab(t, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(diagnostic, "");
            // Skips the link when t and the diagnostic are the same object, so an exception is
            // never paired with itself.
            if (t != diagnostic) {
                popFront.isValidPerfMetric.performOnCurrentTab(t, diagnostic);
            }
        } catch (Throwable ignored) {
        }
        hasSourceFile.performOnCurrentTab(t);
    }
}
