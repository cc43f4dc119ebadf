/*
 * Declares two operations, each returning a getDownloadURL.createTranslationAppearAnimator typed
 * to AuthenticatorAssertionResponse.
 */
package o;

public interface FloatingActionButton {
    getDownloadURL.createTranslationAppearAnimator<AuthenticatorAssertionResponse> isValidPerfMetric(onServerInfoUpdate onserverinfoupdate, runStreamingResponseRpc runstreamingresponserpc);

    getDownloadURL.createTranslationAppearAnimator<AuthenticatorAssertionResponse> performOnCurrentTab();
}
