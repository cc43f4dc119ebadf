/*
 * Delivers a purchases-updated result, with no purchase list, to the listener held by the
 * service's broadcast receiver. If no listener is set, it logs a warning through the billing
 * library instead.
 */
package o;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzb;

public final class PurchasesUpdatedRunnable implements Runnable {
    private BillingResult result;
    private BillingService service;

    @Override
    public final void run() {
        BillingService service = this.service;
        BillingResult billingResult = this.result;
        // The field is read once for the check and again for the call.
        if (service.broadcastManager.receiver.listener != null) {
            // The purchase list is passed as null, so listeners must handle a result without
            // purchases.
            service.broadcastManager.receiver.listener.onPurchasesUpdated(billingResult, null);
        } else {
            BroadcastManager broadcastManager = service.broadcastManager;
            zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
        }
    }

    public PurchasesUpdatedRunnable(BillingService service, BillingResult result) {
        this.service = service;
        this.result = result;
    }
}
