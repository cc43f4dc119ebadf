/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

public final class ConsumeParams {
    /** The purchase token. */
    public final String setIconSize;

    ConsumeParams(String purchaseToken) {
        setIconSize = purchaseToken;
    }

    public static final class Builder {
        /** The purchase token. */
        public String setIconSize;

        public Builder(byte unused) {
        }

        /** build. */
        public ConsumeParams isValidPerfMetric() {
            if (setIconSize == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            return new ConsumeParams(setIconSize);
        }
    }
}
