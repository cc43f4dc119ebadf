/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    /** The products asked for. */
    public final List<Product> setIconSize;

    public QueryProductDetailsParams(Builder builder) {
        setIconSize = builder.setIconSize;
    }

    public static final class Builder {
        List<Product> setIconSize = new ArrayList<>();

        public Builder(byte unused) {
        }

        /** setProductList. */
        public Builder performOnCurrentTab(List<Product> products) {
            setIconSize = new ArrayList<>(products);
            return this;
        }
    }

    public static final class Product {
        /** The product id. */
        public final String jitterDelayMs;
        /** The product type. */
        public final String setIconSize;

        Product(String productId, String productType) {
            jitterDelayMs = productId;
            setIconSize = productType;
        }

        public static final class Builder {
            /** The product id. */
            public String jitterDelayMs;
            /** The product type. */
            public String setIconSize;

            public Builder(byte unused) {
            }

            /** build. */
            public Product jitterDelayMs() {
                return new Product(jitterDelayMs, setIconSize);
            }
        }
    }
}
