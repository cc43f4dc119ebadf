/*
 * Recycles instances of a mutable record through a shared free list capped at five entries, with
 * all pool access under one static lock. performOnCurrentTab pops the head or allocates a new
 * instance, and jitterDelayMs pushes the instance back. Fields are not cleared on return, so a
 * reused instance keeps its old values until the caller overwrites them.
 */
package o;

import java.io.IOException;

public final class clearBuilderFields {
    private static clearBuilderFields OverwritingInputMerger = null;
    /**
     * Lock guarding the pool head and the count together.
     */
    private static final Object setCurrentDocument = new Object();
    /**
     * Number of instances currently pooled, kept between 0 and 5.
     */
    private static int skipDelay;
    /**
     * Link to the next pooled instance; it is null while the instance is handed out.
     */
    private clearBuilderFields next;
    long createTranslationAppearAnimator;
    FirebaseAnalyticsEvent isValidPerfMetric;
    getNewBehavior.performOnCurrentTab jitterDelayMs;
    long performOnCurrentTab;
    long auxiliaryValue;
    IOException setIconSize;
    String setMaxEms;

    private clearBuilderFields() {
    }

    // Takes an instance from the small recycling pool, or creates one if the pool is empty.
    public static clearBuilderFields performOnCurrentTab() {
        synchronized (setCurrentDocument) {
            clearBuilderFields pooled = OverwritingInputMerger;
            if (pooled != null) {
                OverwritingInputMerger = pooled.next;
                // Detaching the link keeps the handed-out instance from referencing the rest of
                // the pool.
                pooled.next = null;
                skipDelay--;
                return pooled;
            }
        }
        // Allocation happens outside the lock because it touches no shared state.
        return new clearBuilderFields();
    }

    // Returns this instance to the pool, which holds at most five entries.
    public final void jitterDelayMs() {
        synchronized (setCurrentDocument) {
            // For example, with five instances already pooled the check fails, so this instance is
            // not added and is left for garbage collection.
            if (skipDelay < 5) {
                skipDelay++;
                clearBuilderFields head = OverwritingInputMerger;
                if (head != null) {
                    this.next = head;
                }
                OverwritingInputMerger = this;
            }
        }
    }
}
