/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An unmodifiable list. */
public final class zzaf<E> extends AbstractList<E> {
    private final List<E> items;

    private zzaf(List<E> items) {
        this.items = items;
    }

    /** A copy of the given list. */
    public static <E> zzaf<E> zzj(List<E> items) {
        return new zzaf<>(new ArrayList<>(items));
    }

    /** The empty list. */
    public static <E> zzaf<E> zzk() {
        return new zzaf<>(Collections.<E>emptyList());
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
