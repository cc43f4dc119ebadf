/*
 * Resolves a JavaScript promise once the in-app purchases have been checked. When the billing
 * connection reports ready, it queries purchases of type "inapp", keeps those whose purchaseState
 * is 4, and passes them to module.consumeItems. The promise resolves false when nothing qualifies
 * and true when consumption succeeds. Connection errors and failed consumption go through
 * module.returnException. The nested callbacks share the module and promise given at construction,
 * so each listener serves one request.
 */
package com.zenrenor.singsharp.module;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.facebook.react.bridge.Promise;

import java.util.ArrayList;
import java.util.List;

import o.PurchasesResponseListener;
import o.QueryPurchasesParams;

class BillingConnectionListener implements IAPHelperModule.ConnectionListener {

    final IAPHelperModule module;
    final Promise promise;

    BillingConnectionListener(IAPHelperModule module, Promise promise) {
        this.module = module;
        this.promise = promise;
    }

    @Override
    public void onReady() {
        BillingClient billingClient = module.billingClient;
        QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder((byte) 0);
        // The product type is set before the builder is used, and the null check that follows
        // throws IllegalArgumentException if it is ever left unset.
        builder.setIconSize = "inapp";
        if (builder.setIconSize == null) {
            throw new IllegalArgumentException("Product type must be set");
        }

        billingClient.isValidPerfMetric(new QueryPurchasesParams(builder), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList) {
                // The field createTranslationAppearAnimator is compared with OK, and any other
                // value is reported through returnException.
                if (billingResult.createTranslationAppearAnimator != BillingClient.BillingResponseCode.OK) {
                    module.returnException(billingResult.createTranslationAppearAnimator, promise);
                }

                // A null list resolves false instead of failing.
                if (purchaseList == null) {
                    promise.resolve(false);
                    return;
                }

                List<Purchase> filterPurchases = new ArrayList<>();

                for (Purchase purchase:
                        purchaseList) {
                    // The key is read from the purchase JSON with a default of 1, so an entry
                    // without it is skipped; for states 1, 4, 4 two purchases are kept.
                    int purchaseState = purchase.isValidPerfMetric.optInt("purchaseState", 1);
                    if (purchaseState != 4) {
                        continue;
                    }
                    filterPurchases.add(purchase);
                }

                if (filterPurchases.size() == 0) {
                    promise.resolve(false);
                    return;
                }

                // ITEM_NOT_OWNED goes to consumeItems and is also the code reported if consumption
                // fails.
                module.consumeItems(filterPurchases, BillingClient.BillingResponseCode.ITEM_NOT_OWNED, new IAPHelperModule.CallbackListener() {
                    @Override
                    public void onSuccess() {
                        promise.resolve(true);
                    }

                    @Override
                    public void onFailed() {
                        module.returnException(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, promise);
                    }
                });
            }
        });
    }

    @Override
    public void onError() {
        // A failed connection rejects with SERVICE_DISCONNECTED and no query is made.
        module.returnException(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, promise);
    }
}
