/*
 * Pairs an integer type and a name with an extras bundle, and converts it to and from a Bundle
 * under three keys fixed at class load. Identity depends on type and name only. When written,
 * empty extras are left out, and when read, they come back as Bundle.EMPTY.
 */
package o;

import android.os.Bundle;

import java.util.Objects;

public final class FocusTarget {
    private static final String KEY_TYPE;
    private static final String KEY_NAME;
    private static final String KEY_EXTRAS;
    public int type;
    public String name;
    public Bundle extras;

    static {
        KEY_TYPE = MediaUtil.keyOf(0);
        KEY_NAME = MediaUtil.keyOf(1);
        KEY_EXTRAS = MediaUtil.keyOf(2);
    }

    public FocusTarget(int type, String name) {
        this(type, name, Bundle.EMPTY);
    }

    public FocusTarget(int type, String name, Bundle extras) {
        // Only negative types and 1 are accepted; any other value, including 0, throws.
        if (type < 0 || type == 1) {
            this.type = type;
            this.name = name;
            this.extras = extras;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FocusTarget)) {
            return false;
        }
        FocusTarget id = (FocusTarget) o;
        // Extras take no part in equality, which matches hashCode.
        if (type == id.type && Objects.equals(name, id.name)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(type, name);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, this.type);
        bundle.putString(KEY_NAME, this.name);
        if (!extras.isEmpty()) {
            bundle.putBundle(KEY_EXTRAS, this.extras);
        }

        return bundle;
    }

    public static FocusTarget fromBundle(Bundle bundle) {
        // A missing type falls back to 1000, which the constructor rejects, so a bundle without a
        // type makes this throw.
        int type = bundle.getInt(KEY_TYPE, 1000);
        String name = bundle.getString(KEY_NAME, "");
        Bundle extras = bundle.getBundle(KEY_EXTRAS);
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        return new FocusTarget(type, name, extras);
    }
}
