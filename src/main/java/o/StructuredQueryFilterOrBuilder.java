/*
 * Wraps another computeUInt64SizeNoTag and implements each overridden method by passing its
 * arguments unchanged to that instance and returning its result, so behaviour matches the wrapped
 * map exactly.
 */
package o;

public final class StructuredQueryFilterOrBuilder<K, V> implements computeUInt64SizeNoTag<K, V> {
    /**
     * Target of every forwarded call; each method dereferences it without a null check.
     */
    private final computeUInt64SizeNoTag<K, V> performOnCurrentTab;
    /**
     * Set once from the second constructor argument.
     */
    private final toArrayImpl setIconSize;

    /**
     * Neither argument is checked, so a null delegate fails only later, with a
     * NullPointerException on the first forwarded call.
     */
    public StructuredQueryFilterOrBuilder(computeUInt64SizeNoTag<K, V> delegate, toArrayImpl arrayImpl) {
        this.performOnCurrentTab = delegate;
        this.setIconSize = arrayImpl;
    }

    @Override
    public final NativeAlertManagerSpec<V> isValidPerfMetric(K key) {
        return this.performOnCurrentTab.isValidPerfMetric(key);
    }

    @Override
    public final void createTranslationAppearAnimator(K key) {
        this.performOnCurrentTab.createTranslationAppearAnimator(key);
    }

    @Override
    public final NativeAlertManagerSpec<V> jitterDelayMs(K key, NativeAlertManagerSpec<V> spec) {
        return this.performOnCurrentTab.jitterDelayMs(key, spec);
    }

    @Override
    public final int jitterDelayMs(getTopLeftCornerSize<K> size) {
        return this.performOnCurrentTab.jitterDelayMs(size);
    }

    @Override
    public final boolean createTranslationAppearAnimator(getTopLeftCornerSize<K> size) {
        return this.performOnCurrentTab.createTranslationAppearAnimator(size);
    }

    @Override
    public final boolean containsKey(K key) {
        return this.performOnCurrentTab.containsKey(key);
    }
}
