/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

public final class PendingPurchasesSupport {
    public boolean oneTimeProductsEnabled;

    public PendingPurchasesSupport(byte unused) {
    }
}
