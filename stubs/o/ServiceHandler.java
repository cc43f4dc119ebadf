/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

/** The client's service handler (none is set by the app). */
public final class ServiceHandler {
}
