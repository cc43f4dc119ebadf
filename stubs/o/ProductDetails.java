/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A product as the store describes it, read from the store's JSON. */
public final class ProductDetails {
    /** The parsed JSON. */
    public final JSONObject createTranslationAppearAnimator;
    /** The product id. */
    public final String isValidPerfMetric;
    /** The product type. */
    public final String jitterDelayMs;
    /** The title. */
    public final String setIconSize;
    /** The name. */
    public final String performOnCurrentTab;
    /** The description. */
    public final String setMaxEms;
    /** The subscription offers; null for a one-time product. */
    public final List<SubscriptionOfferDetails> r8lambdaSTcUG4vamUM2pIAW4iCd746KP4;
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails(String json) throws JSONException {
        createTranslationAppearAnimator = new JSONObject(json);
        isValidPerfMetric = createTranslationAppearAnimator.optString("productId");
        jitterDelayMs = createTranslationAppearAnimator.optString("type");
        setIconSize = createTranslationAppearAnimator.optString("title");
        performOnCurrentTab = createTranslationAppearAnimator.optString("name");
        setMaxEms = createTranslationAppearAnimator.optString("description");
        JSONObject oneTime = createTranslationAppearAnimator.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new OneTimePurchaseOfferDetails(oneTime);
        JSONArray offers = createTranslationAppearAnimator.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            r8lambdaSTcUG4vamUM2pIAW4iCd746KP4 = null;
        } else {
            r8lambdaSTcUG4vamUM2pIAW4iCd746KP4 = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                r8lambdaSTcUG4vamUM2pIAW4iCd746KP4.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
        }
    }

    /** getOneTimePurchaseOfferDetails. */
    public OneTimePurchaseOfferDetails performOnCurrentTab() {
        return oneTimeOffer;
    }

    public static final class OneTimePurchaseOfferDetails {
        /** The currency code. */
        public final String createTranslationAppearAnimator;
        /** The formatted price. */
        public final String setIconSize;
        /** The price in micros. */
        public final long jitterDelayMs;
        /** The offer token. */
        public final String performOnCurrentTab;

        OneTimePurchaseOfferDetails(JSONObject json) {
            createTranslationAppearAnimator = json.optString("priceCurrencyCode");
            setIconSize = json.optString("formattedPrice");
            jitterDelayMs = json.optLong("priceAmountMicros");
            performOnCurrentTab = json.optString("offerIdToken");
        }
    }

    public static final class SubscriptionOfferDetails {
        /** The offer token. */
        public final String isValidPerfMetric;
        /** The offer tags. */
        public final List<String> createTranslationAppearAnimator = new ArrayList<>();
        /** The pricing phases. */
        public final PricingPhases performOnCurrentTab;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            isValidPerfMetric = json.optString("offerIdToken");
            JSONArray tags = json.optJSONArray("offerTags");
            for (int i = 0; tags != null && i < tags.length(); i++) {
                createTranslationAppearAnimator.add(tags.getString(i));
            }
            performOnCurrentTab = new PricingPhases(json.optJSONArray("pricingPhases"));
        }
    }

    public static final class PricingPhases {
        /** The phases in order. */
        public final List<PricingPhase> jitterDelayMs = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            for (int i = 0; phases != null && i < phases.length(); i++) {
                jitterDelayMs.add(new PricingPhase(phases.getJSONObject(i)));
            }
        }
    }

    public static final class PricingPhase {
        /** The formatted price. */
        public final String jitterDelayMs;
        /** The currency code. */
        public final String setIconSize;
        /** The billing period. */
        public final String isValidPerfMetric;
        /** The billing cycle count. */
        public final int createTranslationAppearAnimator;
        /** The price in micros. */
        public final long performOnCurrentTab;
        /** The recurrence mode. */
        public final int OverwritingInputMerger;

        PricingPhase(JSONObject json) {
            jitterDelayMs = json.optString("formattedPrice");
            setIconSize = json.optString("priceCurrencyCode");
            isValidPerfMetric = json.optString("billingPeriod");
            createTranslationAppearAnimator = json.optInt("billingCycleCount");
            performOnCurrentTab = json.optLong("priceAmountMicros");
            OverwritingInputMerger = json.optInt("recurrenceMode");
        }
    }
}
