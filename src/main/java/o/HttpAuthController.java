/*
 * Reacts only to a true flag by calling setHttpHeader.isValidPerfMetric(); a false flag does
 * nothing.
 */
package o;

public final class HttpAuthController implements getTimeToResponseInitiatedUs.createTranslationAppearAnimator {
    @Override
    public final void jitterDelayMs(boolean exceptionWasTrown) {
        if (exceptionWasTrown) {
            setHttpHeader instance = setHttpHeader.createTranslationAppearAnimator;
            setHttpHeader.isValidPerfMetric();
        }
    }
}
