/*
 * Map-backed preference store keyed by performOnCurrentTab keys, with a lock flag that makes set
 * and remove throw IllegalStateException once it is true. Reads go straight to the map,
 * setIconSize returns a read-only view, and Set values are stored wrapped as unmodifiable sets.
 * Equality and the hash code depend only on the map contents, never on the lock.
 */
package o;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class override extends FirestoreGrpc {
    /**
     * Once this is true, set and remove throw; reads still work.
     */
    public final AtomicBoolean locked;
    public final Map<performOnCurrentTab<?>, Object> preferences;

    public override() {
        // Mask 3 sets both bits, so this gives a new empty LinkedHashMap that is already locked.
        this(null, false, 3);
    }

    public override(Map map, boolean z, int i) {
        // Bit 1 replaces map with a new LinkedHashMap, and bit 2 forces locked to true. Example:
        // mask 2 keeps the given map but locks it, while mask 0 uses both arguments as given.
        this((i & 1) != 0 ? new LinkedHashMap() : map, (i & 2) != 0 ? true : z);
    }

    public override(Map<performOnCurrentTab<?>, Object> map, boolean z) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(map, "");
        // The map is stored by reference, so later outside changes to it show up in this store.
        this.preferences = map;
        this.locked = new AtomicBoolean(z);
    }

    @Override // o.FirestoreGrpc
    public final <T> T createTranslationAppearAnimator(performOnCurrentTab<T> key) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(key, "");
        return (T) this.preferences.get(key);
    }

    @Override // o.FirestoreGrpc
    public final Map<performOnCurrentTab<?>, Object> setIconSize() {
        // A view rather than a snapshot: later set or remove calls show through it.
        Map<performOnCurrentTab<?>, Object> unmodifiableMap = Collections.unmodifiableMap(this.preferences);
        ConstraintLayoutLayoutParams.jitterDelayMs(unmodifiableMap, "");
        return unmodifiableMap;
    }

    public final void set(performOnCurrentTab<?> key, Object obj) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(key, "");
        // The double negation means this throws exactly when locked is true.
        if (!(!this.locked.get())) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
        }
        // A null value removes the key instead of storing null.
        if (obj == null) {
            remove(key);
        } else if (obj instanceof Set) {
            Map<performOnCurrentTab<?>, Object> map = this.preferences;
            // The caller's Set is passed through getUpdateTransforms.isValidPerfMetric and wrapped
            // read-only before it is stored.
            Set unmodifiableSet = Collections.unmodifiableSet(getUpdateTransforms.isValidPerfMetric((Iterable) obj));
            ConstraintLayoutLayoutParams.jitterDelayMs(unmodifiableSet, "");
            map.put(key, unmodifiableSet);
        } else {
            this.preferences.put(key, obj);
        }
    }

    public final <T> T remove(performOnCurrentTab<T> key) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(key, "");
        if (!(!this.locked.get())) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
        }
        // Returns the previous value, or null when the key was absent.
        return (T) this.preferences.remove(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof override) {
            // Comparison is delegated to ConstraintLayoutLayoutParams.setIconSize on the two maps,
            // so two stores with the same contents are equal even if only one is locked.
            return ConstraintLayoutLayoutParams.setIconSize(this.preferences, ((override) obj).preferences);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.preferences.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the text from the entry set using ",\n", "{\n" and "\n}", with
        // PreferencesEntryFormatter rendering each entry.
        return getUpdateTransforms.setIconSize((Iterable) this.preferences.entrySet(), ",\n", "{\n", "\n}", 0, null, PreferencesEntryFormatter.INSTANCE, 24);
    }
}
