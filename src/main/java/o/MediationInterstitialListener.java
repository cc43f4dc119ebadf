/*
 * Works out which of n2 indices are kept when only a limited number of them are sampled, and maps
 * each index to the last kept one. The nested class bundles bitmap entries keyed by index with
 * such an index map and a list of entries of the same kind.
 */
package o;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediationInterstitialListener
{
    private final int limit;
    
    public MediationInterstitialListener(final int limit) {
        this.limit = limit;
    }
    
    // Maps every index below n2 to the latest index that falls on the sampling step.
    public final Map<Integer, Integer> jitterDelayMs(final int n, final int n2, int limit) {
        // The requested limit is clamped to the range 1 to the limit given to the constructor.
        if (limit <= 0) {
            limit = 1;
        }
        final int limit2 = this.limit;
        if (limit > limit2) {
            limit = limit2;
        }
        float n3;
        // Target number of kept indices, limit * n / 1000, clamped to the range 0 to n2.
        if ((n3 = limit * (n / 1000.0f)) < 0.0f) {
            n3 = 0.0f;
        }
        float n4 = n3;
        if (n3 > n2) {
            n4 = (float)n2;
        }
        // Step between kept indices. With n = 0 the step is infinite, so only index 0 is kept and
        // every index maps to 0.
        final float n5 = n2 / n4;
        final IntVersionRange intVersionRange = (n2 > Integer.MIN_VALUE) ? new IntVersionRange(0, n2 - 1) : IntVersionRange.performOnCurrentTab();
        int n6 = 0;
        ConstraintLayoutLayoutParams.performOnCurrentTab(intVersionRange, "");
        int i = MapCapacity.setIconSize(10);
        if (i < 16) {
            i = 16;
        }
        final LinkedHashMap linkedHashMap = new LinkedHashMap(i);
        for (final Object next : intVersionRange) {
            // An index is kept when its remainder truncates to 0. For example, n=2000, n2=10,
            // limit=2 (constructor limit of at least 2) give step 2.5 and keep 0, 3, 5 and 8, so 1
            // and 2 map to 0, 4 maps to 3, 6 and 7 map to 5, and 9 maps to 8.
            final int n7 = (int)(((Number)next).intValue() % n5);
            if (n7 == 0) {
                n6 = (int)((Number)next).intValue();
            }
            linkedHashMap.put(next, n6);
        }
        return (Map<Integer, Integer>)linkedHashMap;
    }
    
    /**
     * Result holder for bitmap entries by index, an index map from jitterDelayMs and a list of
     * entries; the maps and the list are stored as given.
     */
    public static final class createTranslationAppearAnimator
    {
        public final Map<Integer, NativeAlertManagerSpec<Bitmap>> isValidPerfMetric;
        public final Map<Integer, Integer> createTranslationAppearAnimator;
        public final List<NativeAlertManagerSpec<Bitmap>> setIconSize;
        
        public createTranslationAppearAnimator(final Map<Integer, ? extends NativeAlertManagerSpec<Bitmap>> bitmaps, final Map<Integer, Integer> indexMap, final List<? extends NativeAlertManagerSpec<Bitmap>> bitmapList) {
            ConstraintLayoutLayoutParams.performOnCurrentTab(bitmaps, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(indexMap, "");
            ConstraintLayoutLayoutParams.performOnCurrentTab(bitmapList, "");
            this.isValidPerfMetric = (Map<Integer, NativeAlertManagerSpec<Bitmap>>)bitmaps;
            this.createTranslationAppearAnimator = indexMap;
            this.setIconSize = (List<NativeAlertManagerSpec<Bitmap>>)bitmapList;
        }
    }
}
