/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The billing client, talking to a store that can't be reached here. The store lists only the
 * products in {@link #products} and nobody pays: a purchase flow ends USER_CANCELED and nothing is
 * owned. Answers arrive on the main thread, as the real client's do.
 */
public final class BillingConnection extends BillingClient {
    /** The store's product list, as the store's JSON; empty unless a test lists products. */
    public static final List<ProductDetails> products = new ArrayList<>();
    /** Whether the buyer pays. Only tests set it (in src/test); the app never does. */
    public static boolean paid;
    /** Purchases owned, with their product type. */
    private static final Map<Purchase, String> owned = new LinkedHashMap<>();
    /** Every purchase made, with its product type. */
    private static final Map<PurchaseHistoryRecord, String> history = new LinkedHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    public BillingConnection(PendingPurchasesParams pendingPurchasesParams, Context context,
            PurchasesUpdatedListener purchasesUpdatedListener, Object alternativeBillingListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public BillingConnection(PendingPurchasesParams pendingPurchasesParams, Context context) {
        this(pendingPurchasesParams, context, null, null);
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    @Override
    public boolean isValidPerfMetric() {
        return ready;
    }

    /**
     * Setup always succeeds here without reaching any service: it marks the client ready and posts
     * OK, whereas the real client binds to the Play Store service and can report it unavailable or
     * disconnected.
     */
    @Override
    public void jitterDelayMs(BillingSetupListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void jitterDelayMs() {
        ready = false;
    }

    /**
     * Unlike the real client, which answers SERVICE_DISCONNECTED before setup has finished, this
     * query and the ones below never check ready and always answer from the in-memory maps.
     */
    @Override
    public void isValidPerfMetric(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<Purchase, String> entry : owned.entrySet()) {
            if (entry.getValue().equals(params.setIconSize)) purchases.add(entry.getKey());
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    @Override
    public void setIconSize(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Map.Entry<PurchaseHistoryRecord, String> entry : history.entrySet()) {
            if (entry.getValue().equals(params.performOnCurrentTab)) records.add(entry.getKey());
        }
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records));
    }

    @Override
    public void performOnCurrentTab(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.setIconSize) {
            for (ProductDetails product : products) {
                if (product.isValidPerfMetric.equals(asked.jitterDelayMs) && product.jitterDelayMs.equals(asked.setIconSize)) {
                    found.add(product);
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    @Override
    public void setIconSize(ConsumeParams params, ConsumeResponseListener listener) {
        boolean removed = false;
        for (Iterator<Purchase> it = owned.keySet().iterator(); it.hasNext(); ) {
            if (it.next().isValidPerfMetric.optString("purchaseToken").equals(params.setIconSize)) {
                it.remove();
                removed = true;
            }
        }
        BillingResult billingResult = removed ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        mainHandler.post(() -> listener.onConsumeResponse(billingResult, params.setIconSize));
    }

    @Override
    public void performOnCurrentTab(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : owned.keySet()) {
            if (purchase.isValidPerfMetric.optString("purchaseToken").equals(params.setIconSize)) {
                try {
                    purchase.isValidPerfMetric.put("acknowledged", true);
                    code = BillingResponseCode.OK;
                } catch (JSONException e) {
                    code = BillingResponseCode.ITEM_NOT_OWNED;
                }
            }
        }
        BillingResult billingResult = result(code, "");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(billingResult));
    }

    /**
     * No purchase screen is shown and the activity is ignored: the listener gets USER_CANCELED
     * unless paid is set, whereas the real client opens the Play purchase screen and reports what
     * the buyer did.
     */
    @Override
    public BillingResult adw_(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        ProductDetails product = ((BillingFlowParams.ProductDetailsParams) params.createTranslationAppearAnimator.get(0)).isValidPerfMetric;
        mainHandler.post(() -> {
            if (!paid) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Not paid"), null);
                return;
            }
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA." + UUID.randomUUID())
                        .put("packageName", context.getPackageName())
                        .put("productIds", new JSONArray().put(product.isValidPerfMetric))
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", UUID.randomUUID().toString())
                        .put("acknowledged", false)
                        .put("autoRenewing", BillingClient.ProductType.SUBS.equals(product.jitterDelayMs));
                if (params.jitterDelayMs != null) json.put("obfuscatedAccountId", params.jitterDelayMs);
                if (params.setIconSize != null) json.put("obfuscatedProfileId", params.setIconSize);
                Purchase purchase = new Purchase(json.toString(), "");
                owned.put(purchase, product.jitterDelayMs);
                history.put(new PurchaseHistoryRecord(json.toString(), ""), product.jitterDelayMs);
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
            } catch (JSONException e) {
                purchasesUpdatedListener.onPurchasesUpdated(result(6, e.getMessage()), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }
}
