/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import o.AccountIdentifiers;

/** A purchase as the store reports it: its JSON and signature. */
public final class Purchase {
    /** The original JSON. */
    public final String createTranslationAppearAnimator;
    /** The signature. */
    public final String jitterDelayMs;
    /** The parsed JSON. */
    public final JSONObject isValidPerfMetric;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        createTranslationAppearAnimator = jsonPurchaseInfo;
        jitterDelayMs = signature;
        isValidPerfMetric = new JSONObject(jsonPurchaseInfo);
    }

    /** getProducts. */
    public List<String> performOnCurrentTab() {
        return products(isValidPerfMetric);
    }

    /** getAccountIdentifiers: null when the purchase carries neither id. */
    public AccountIdentifiers isValidPerfMetric() {
        String account = isValidPerfMetric.optString("obfuscatedAccountId", null);
        String profile = isValidPerfMetric.optString("obfuscatedProfileId", null);
        return account == null && profile == null ? null : new AccountIdentifiers(account, profile);
    }

    static List<String> products(JSONObject json) {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }
}
