/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

public final class QueryPurchasesParams {
    /** The product type. */
    public final String setIconSize;

    public QueryPurchasesParams(Builder builder) {
        setIconSize = builder.setIconSize;
    }

    public static final class Builder {
        /** The product type. */
        public String setIconSize;

        public Builder(byte unused) {
        }
    }
}
