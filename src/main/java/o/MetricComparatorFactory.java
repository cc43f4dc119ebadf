/*
 * Supplies an ObjectComparator that orders ConnectionSpec.isValidPerfMetric items ascending by the
 * long that createTranslationAppearAnimator returns.
 */
package o;

public final class MetricComparatorFactory implements ComparatorProvider {
    @Override  // o.ComparatorProvider
    public final ObjectComparator createComparator() {
        return new ObjectComparator() {
            @Override  // o.ObjectComparator
            public final int compare(Object obj, Object obj2) {
                long first = ((ConnectionSpec.isValidPerfMetric) obj).createTranslationAppearAnimator();
                long second = ((ConnectionSpec.isValidPerfMetric) obj2).createTranslationAppearAnimator();
                // Compares the longs directly rather than subtracting, so values far apart cannot
                // overflow; 5 vs 9 gives -1 and 9 vs 9 gives 0.
                return first < second ? -1 : second == first ? 0 : 1;
            }
        };
    }
}
