/*
 * Reports a timed-out purchase acknowledgement. When run, it logs an entry built from the shared
 * timeout result and gives that same result to the listener. It uses only the service's logger.
 */
package o;

import com.android.billingclient.api.BillingResult;

public final class AcknowledgePurchaseRunnable implements Runnable {
    private BillingService service;
    private AcknowledgeListener listener;

    public AcknowledgePurchaseRunnable(BillingService service, AcknowledgeListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BillingService service = this.service;
        AcknowledgeListener listener = this.listener;
        BillingLogger logger = service.logger;
        // One result object goes to both the log and the listener, so both record an identical
        // response.
        BillingResult billingResult = BillingResults.TIMEOUT_RESULT;
        logger.log(BillingLogEntries.create(24, 3, billingResult));
        listener.onAcknowledgePurchaseResponse(billingResult);
    }
}
