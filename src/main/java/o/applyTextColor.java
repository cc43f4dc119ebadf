/*
 * Immutable record of an id, flags, a label, a count and an extras Bundle that converts to and
 * from a Bundle. The five keys are computed once at class load by
 * balancedConcat.setViewTopMarginAndGravity(0..4). toBundle and fromBundle use the same key for
 * each field, so a round trip keeps all five values.
 */
package o;

import android.os.Bundle;

public final class applyTextColor {
    private static final String KEY_0;
    private static final String KEY_1;
    private static final String KEY_2;
    private static final String KEY_3;
    private static final String KEY_4;
    public final int id;
    public final int flags;
    public final String label;
    public final int count;
    public final Bundle extras;
    
    private applyTextColor(final int id, final int flags, final String label, final int count, final Bundle extras) {
        this.id = id;
        this.flags = flags;
        this.label = label;
        this.count = count;
        this.extras = extras;
    }
    
    public applyTextColor(final String s, final int n, final Bundle bundle) {
        // The public constructor fixes id and flags and stores a new Bundle copied from the
        // caller's, so later puts on the caller's bundle do not show up here.
        this(1004001300, 6, s, n, new Bundle(bundle));
    }
    
    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putInt(applyTextColor.KEY_0, this.id);
        bundle.putString(applyTextColor.KEY_1, this.label);
        bundle.putInt(applyTextColor.KEY_2, this.count);
        bundle.putBundle(applyTextColor.KEY_3, this.extras);
        bundle.putInt(applyTextColor.KEY_4, this.flags);
        return bundle;
    }
    
    public static applyTextColor fromBundle(final Bundle bundle) {
        // A missing id or flags key reads as 0, but a missing count key is rejected below.
        final int id = bundle.getInt(applyTextColor.KEY_0, 0);
        final int flags = bundle.getInt(applyTextColor.KEY_4, 0);
        final String string = bundle.getString(applyTextColor.KEY_1);
        // The count key is the only required entry; without it the method throws
        // IllegalArgumentException, and a missing extras bundle is replaced by Bundle.EMPTY.
        if (bundle.containsKey(applyTextColor.KEY_2)) {
            final int count = bundle.getInt(applyTextColor.KEY_2);
            final Bundle bundle2 = bundle.getBundle(applyTextColor.KEY_3);
            return new applyTextColor(id, flags, string, count, (bundle2 == null) ? Bundle.EMPTY : bundle2);
        }
        throw new IllegalArgumentException();
    }
    
    static {
        KEY_0 = balancedConcat.setViewTopMarginAndGravity(0);
        KEY_1 = balancedConcat.setViewTopMarginAndGravity(1);
        KEY_2 = balancedConcat.setViewTopMarginAndGravity(2);
        KEY_3 = balancedConcat.setViewTopMarginAndGravity(3);
        KEY_4 = balancedConcat.setViewTopMarginAndGravity(4);
    }
}
