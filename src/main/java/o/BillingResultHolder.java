/*
 * Pairs a Play Billing BillingResult with a separate int response code, both fixed at
 * construction.
 */
package o;

import com.android.billingclient.api.BillingResult;

final class BillingResultHolder {
    final BillingResult billingResult;
    final int responseCode;

    BillingResultHolder(BillingResult billingResult, int i) {
        this.billingResult = billingResult;
        this.responseCode = i;
    }
}
