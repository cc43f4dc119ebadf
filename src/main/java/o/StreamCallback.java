/*
 * Callback set for a request, a header with its listener, a selection change, per-frame byte
 * counts and release.
 */
package o;

public interface StreamCallback {
    void onRequest(final Chip1 request) throws getMethodInvocationMethodKeyDisallowlist;

    void onHeader(final HeaderCompanion descriptor, final normalizeFilePath.jitterDelayMs listener);

    void onSelectionChanged(final boolean selected);

    void onFrame(final long byteCount, final int emittedBytes);

    void onRelease();
}
