/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package com.android.billingclient.api;

public final class BillingResult {
    /** The response code. */
    public int createTranslationAppearAnimator;
    /** The debug message. */
    public String jitterDelayMs;

    public BillingResult(int responseCode, String debugMessage) {
        createTranslationAppearAnimator = responseCode;
        jitterDelayMs = debugMessage;
    }
}
