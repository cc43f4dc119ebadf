/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

public final class QueryPurchaseHistoryParams {
    /** The product type. */
    public final String performOnCurrentTab;

    public QueryPurchaseHistoryParams(Builder builder) {
        performOnCurrentTab = builder.performOnCurrentTab;
    }

    public static final class Builder {
        /** The product type. */
        public String performOnCurrentTab;

        public Builder(byte unused) {
        }
    }
}
