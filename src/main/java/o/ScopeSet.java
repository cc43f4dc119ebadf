/*
 * Holds a set of requested scopes together with a random UUID and a value from
 * CodeVerifierUtil.generate. The scopes are copied, always gain "openid", and are stored
 * unmodifiable. Both strings must pass their validators, or construction fails with
 * IllegalArgumentException.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class ScopeSet {
    final Set<String> scopes;

    final String primary;

    final String secondary;

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte marker) {
            this();
        }
    }

    static {
        new ConstructorMarker((byte) 0);
    }

    /**
     * Each instance gets a fresh UUID as its primary value, so two instances built from the same
     * scopes still differ.
     */
    public ScopeSet(Collection collection) {
        this(collection, UUID.randomUUID().toString());
    }

    private ScopeSet(Collection<String> collection, String primary) {
        this(collection, primary, CodeVerifierUtil.generate());
    }

    private ScopeSet(Collection<String> collection, String primary, String secondary) {
        NullChecks.checkParameter((Object) primary, "");
        NullChecks.checkParameter((Object) secondary, "");
        if (NonceUtil.isValid(primary) && CodeVerifierUtil.isValid(secondary)) {
            HashSet set;
            // A null collection yields a set holding only openid, and duplicates collapse, so
            // [email, openid, email] becomes {email, openid}.
            if (collection != null) {
                set = new HashSet(collection);
            } else {
                set = new HashSet();
            }
            set.add("openid");
            Set<String> unmodifiableSet = Collections.unmodifiableSet(set);
            NullChecks.checkValue(unmodifiableSet, "");
            this.scopes = unmodifiableSet;
            this.primary = primary;
            this.secondary = secondary;
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }
}
