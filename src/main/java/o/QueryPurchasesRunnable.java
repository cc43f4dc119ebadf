/*
 * Answers a purchase query with a timeout. When run, it logs an entry from the shared timeout
 * result and gives the listener that result along with the value of zzaf.zzk().
 */
package o;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzaf;

public final class QueryPurchasesRunnable implements Runnable {
    private BillingService service;
    private QueryPurchasesListener listener;

    @Override
    public final void run() {
        BillingService service = this.service;
        QueryPurchasesListener listener = this.listener;
        BillingLogger logger = service.logger;
        BillingResult billingResult = BillingResults.TIMEOUT_RESULT;
        // The log codes differ from the acknowledgement runnable's only in the second argument, 9
        // instead of 3.
        logger.log(BillingLogEntries.create(24, 9, billingResult));
        listener.onQueryPurchasesResponse(billingResult, zzaf.zzk());
    }

    public QueryPurchasesRunnable(BillingService service, QueryPurchasesListener listener) {
        this.service = service;
        this.listener = listener;
    }
}
