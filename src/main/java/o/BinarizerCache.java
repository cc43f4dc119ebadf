/*
 * Keeps one HybridBinarizer per StringPair key in a map guarded by this object's monitor.
 * applyBuilder walks the entries a TaskApiCallBuilder yields, gets or builds the binarizer for
 * each key through getOrCreate, and hands it every element of that key's list in order. A
 * binarizer is built only when a lookup from the application Context returns non-null; otherwise
 * nothing is stored and that key's list is skipped. keys, get and totalCount read the same map
 * under the same lock.
 */
package o;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BinarizerCache {
    private final HashMap<StringPair, HybridBinarizer> binarizers = new HashMap<>();

    /**
     * A null builder does nothing.
     */
    public final void applyBuilder(TaskApiCallBuilder areaChar) {
        synchronized(this) {
            if (areaChar != null) {
                Iterator entries = areaChar.createTranslationAppearAnimator().iterator();
                while (entries.hasNext()) {
                    Map.Entry pair = (Map.Entry) entries.next();
                    // getOrCreate locks this object again, which works because Java monitors are
                    // reentrant for the thread already holding them.
                    HybridBinarizer binarizer = this.getOrCreate((StringPair) pair.getKey());
                    // Null means no binarizer could be built, so every reading for this key is
                    // dropped.
                    if (binarizer != null) {
                        Iterator readings = ((List) pair.getValue()).iterator();
                        while (readings.hasNext()) {
                            mergeLockMode reading = (mergeLockMode) readings.next();
                            binarizer.performOnCurrentTab(reading);
                        }
                    }
                }
            }
        }
    }

    public final Set<StringPair> keys() {
        synchronized (this) {
            // Returns a copy of the keys taken under the lock, so later additions do not show through it.
            Set<StringPair> keySet = this.binarizers.keySet();
            ConstraintLayoutLayoutParams.jitterDelayMs(keySet, "");
            return new HashSet<>(keySet);
        }
    }

    /**
     * Never creates an entry, so an unknown key returns null.
     */
    public final HybridBinarizer get(StringPair key) {
        synchronized (this) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(key, "");
            HybridBinarizer binarizer = this.binarizers.get(key);
            return binarizer;
        }
    }

    /**
     * Sums one int per stored binarizer, for example 3 and 4 give 7; an empty map gives 0.
     */
    public final int totalCount() {
        int total = 0;
        synchronized(this) {
            Iterator values = this.binarizers.values().iterator();

            while(values.hasNext()) {
                HybridBinarizer binarizer = (HybridBinarizer)values.next();
                total += binarizer.jitterDelayMs();
            }

            return total;
        }
    }

    final HybridBinarizer getOrCreate(StringPair key) {
        synchronized(this) {
            HybridBinarizer cache = this.binarizers.get(key);
            // Only a missing entry triggers creation; an existing one is returned as is.
            if (cache == null) {
                getOperationsOrBuilderList provider = getOperationsOrBuilderList.setIconSize;
                Context ctx = getOperationsOrBuilderList.setIconSize();
                getMaxAllowedDelay checker = getMaxAllowedDelay.jitterDelayMs.jitterDelayMs(ctx);
                // A null result leaves cache null, so nothing is stored and null is returned once
                // the lock is released.
                if (checker != null) {
                    getCurrentOrientationAnchoredAdaptiveBannerAdSize.setIconSize adSizeSetting = getCurrentOrientationAnchoredAdaptiveBannerAdSize.performOnCurrentTab;
                    ConstraintLayoutLayoutParams.performOnCurrentTab(ctx, "");

                    isConnected.jitterDelayMs setting = isConnected.setIconSize;
                    String hosts = isConnected.jitterDelayMs.jitterDelayMs(ctx);
                    cache = new HybridBinarizer(checker, hosts);
                }
            }

            // An entry that already existed is put back under the same key, leaving the map
            // unchanged.
            if (cache != null) {
                this.binarizers.put(key, cache);
                return cache;
            }
        }
        return null;
    }
}
