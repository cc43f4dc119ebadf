/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

import java.util.ArrayList;

public final class ProductDetailsParamsList<E> extends ArrayList<E> {
    public ProductDetailsParamsList(int initialCapacity) {
        super(initialCapacity);
    }
}
