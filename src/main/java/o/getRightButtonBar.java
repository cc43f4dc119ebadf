/*
 * Abstract base whose subclasses supply candidate nodes; the concrete method asks whether a node
 * matches any of them.
 */
package o;

public abstract class getRightButtonBar {
    /**
     * Fetches candidates for node1.performOnCurrentTab and node2, returns true on the first that
     * node1.isValidPerfMetric accepts, and false for an empty array.
     */
    public boolean createTranslationAppearAnimator(setGradientColors node1, setGradientColors node2) {
        setGradientColors[] set = jitterDelayMs(node1.performOnCurrentTab, node2);
        for (int i = 0; i < set.length; i++) {
            if (node1.isValidPerfMetric(set[i])) {
                return true;
            }
        }
        return false;
    }

    public abstract setGradientColors[] jitterDelayMs(setGradientColors.createTranslationAppearAnimator type, setGradientColors node);

    public abstract AudioAttributesImplApi21 performOnCurrentTab(setGradientColors node, AudioAttributesImplApi21 audioAttributesImplApi21);
}
