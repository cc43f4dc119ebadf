/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

import com.google.android.gms.internal.play_billing.zzaf;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    /** Whether the first product names a package. */
    public boolean performOnCurrentTab;
    /** The obfuscated account id. */
    public String jitterDelayMs;
    /** The obfuscated profile id. */
    public String setIconSize;
    /** The subscription update. */
    public SubscriptionUpdateParams isValidPerfMetric;
    public ArrayList OverwritingInputMerger;
    /** Whether the offer is personalized. */
    public boolean setMaxEms;
    /** The products to buy. */
    public zzaf createTranslationAppearAnimator;

    public BillingFlowParams(byte unused) {
    }

    public static final class Builder {
        /** The products to buy. */
        public List createTranslationAppearAnimator;
        /** Whether the offer is personalized. */
        public boolean jitterDelayMs;
        /** The obfuscated account id. */
        public String isValidPerfMetric;
        /** The obfuscated profile id. */
        public String setIconSize;
        /** The subscription update; a new builder holds an empty one. */
        public SubscriptionUpdateParams.Builder OverwritingInputMerger = new SubscriptionUpdateParams.Builder((byte) 0);
        public ArrayList performOnCurrentTab;

        public Builder(byte unused) {
        }
    }

    public static final class ProductDetailsParams {
        /** The product. */
        public final ProductDetails isValidPerfMetric;
        /** The offer token. */
        public final String setIconSize;

        public ProductDetailsParams(Builder builder) {
            isValidPerfMetric = builder.performOnCurrentTab;
            setIconSize = builder.setIconSize;
        }

        public static final class Builder {
            /** The product. */
            public ProductDetails performOnCurrentTab;
            /** The offer token. */
            public String setIconSize;

            public Builder(byte unused) {
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        /** The old purchase token. */
        public String jitterDelayMs;
        /** The replacement mode. */
        public int isValidPerfMetric;
        /** The original external transaction id. */
        public String setIconSize;
        public boolean createTranslationAppearAnimator;

        public static final class Builder {
            /** The old purchase token. */
            public String isValidPerfMetric;
            /** The replacement mode. */
            public int setIconSize;
            /** The original external transaction id. */
            public String performOnCurrentTab;
            public boolean jitterDelayMs;

            public Builder(byte unused) {
            }

            /** build. */
            public SubscriptionUpdateParams isValidPerfMetric() {
                SubscriptionUpdateParams params = new SubscriptionUpdateParams();
                params.jitterDelayMs = isValidPerfMetric;
                params.isValidPerfMetric = setIconSize;
                params.setIconSize = performOnCurrentTab;
                params.createTranslationAppearAnimator = jitterDelayMs;
                return params;
            }
        }
    }
}
