/*
 * Pairs a billing result with the item list returned with it; both are set once.
 */
package o;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class BillingQueryResult {
    final BillingResult billingResult;
    final List items;

    public BillingQueryResult(BillingResult billingResult, List list) {
        this.items = list;
        this.billingResult = billingResult;
    }
}
