/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class PurchaseHistoryRecord {
    /** The original JSON. */
    public final String createTranslationAppearAnimator;
    /** The signature. */
    public final String performOnCurrentTab;
    /** The parsed JSON. */
    public final JSONObject isValidPerfMetric;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        createTranslationAppearAnimator = jsonPurchaseInfo;
        performOnCurrentTab = signature;
        isValidPerfMetric = new JSONObject(jsonPurchaseInfo);
    }

    /** getProducts. */
    public List<String> performOnCurrentTab() {
        return Purchase.products(isValidPerfMetric);
    }
}
