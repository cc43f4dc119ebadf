/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

public final class AcknowledgePurchaseParams {
    /** The purchase token. */
    public String setIconSize;

    public AcknowledgePurchaseParams(byte unused) {
    }

    public static final class Builder {
        /** The purchase token. */
        public String isValidPerfMetric;

        public Builder(byte unused) {
        }
    }
}
