/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import o.AcknowledgePurchaseParams;
import o.AcknowledgePurchaseResponseListener;
import o.BillingFlowParams;
import o.BillingSetupListener;
import o.ConnectionConfig;
import o.ConsumeParams;
import o.ConsumeResponseListener;
import o.PendingPurchasesParams;
import o.ProductDetailsResponseListener;
import o.PurchaseHistoryResponseListener;
import o.PurchasesResponseListener;
import o.PurchasesUpdatedListener;
import o.QueryProductDetailsParams;
import o.QueryPurchaseHistoryParams;
import o.QueryPurchasesParams;
import o.ServiceHandler;

public abstract class BillingClient {
    /** newBuilder(context). */
    public static setIconSize setIconSize(Context context) {
        // Unlike the library's builder, whose build() throws when no purchases listener is set,
        // this builder has no build step and checks nothing; it only holds public fields.
        setIconSize builder = new setIconSize();
        builder.setIconSize = context;
        return builder;
    }

    /** The client's builder. */
    public static final class setIconSize {
        public Context setIconSize;
        public PendingPurchasesParams jitterDelayMs;
        public PurchasesUpdatedListener isValidPerfMetric;
        public ConnectionConfig performOnCurrentTab;
        public ServiceHandler createTranslationAppearAnimator;
        public boolean OverwritingInputMerger;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /**
     * Only six of the library's response codes are declared; codes such as ITEM_ALREADY_OWNED,
     * DEVELOPER_ERROR and ERROR exist in the library but are missing here.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /** isReady. */
    public abstract boolean isValidPerfMetric();

    /** startConnection. */
    public abstract void jitterDelayMs(BillingSetupListener listener);

    /** endConnection. */
    public abstract void jitterDelayMs();

    /** queryPurchasesAsync. */
    public abstract void isValidPerfMetric(QueryPurchasesParams params, PurchasesResponseListener listener);

    /** queryPurchaseHistoryAsync. */
    public abstract void setIconSize(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener);

    /** queryProductDetailsAsync. */
    public abstract void performOnCurrentTab(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    /** consumeAsync. */
    public abstract void setIconSize(ConsumeParams params, ConsumeResponseListener listener);

    /** acknowledgePurchase. */
    public abstract void performOnCurrentTab(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    /** launchBillingFlow. */
    public abstract BillingResult adw_(Activity activity, BillingFlowParams params);
}
