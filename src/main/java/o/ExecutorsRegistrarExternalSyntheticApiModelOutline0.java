/*
 * Collects document keys that might no longer be referenced in a MemoryPersistence and, at the
 * end, passes the unreferenced ones to the remote document cache. jitterDelayMs() must be called
 * first to create the candidate set; the add and remove methods and setIconSize() all use that
 * set. A key is a candidate when removed from or added back without references; setIconSize()
 * checks each candidate against the target cache, every mutation queue and the optional extra
 * ReferenceSet, hands the unreferenced ones on, and sets the candidate set back to null.
 */
package o;

import com.google.firebase.firestore.local.MemoryPersistence;
import com.google.firebase.firestore.local.ReferenceSet;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ExecutorsRegistrarExternalSyntheticApiModelOutline0 implements unmodifiableMultiset {
    /**
     * Candidate keys; null before jitterDelayMs() and after setIconSize(), so the methods that add
     * or remove keys throw NullPointerException if called outside that window.
     */
    private Set<DocumentKey> performOnCurrentTab;
    private final MemoryPersistence createTranslationAppearAnimator;
    /**
     * Optional extra references; when null, jitterDelayMs(DocumentKey) skips this check.
     */
    private ReferenceSet isValidPerfMetric;

    public ExecutorsRegistrarExternalSyntheticApiModelOutline0(MemoryPersistence memoryPersistence) {
        this.createTranslationAppearAnimator = memoryPersistence;
    }

    @Override
    public final void isValidPerfMetric(ReferenceSet referenceSet) {
        this.isValidPerfMetric = referenceSet;
    }

    @Override
    public final void performOnCurrentTab(DocumentKey documentKey) {
        this.performOnCurrentTab.remove(documentKey);
    }

    @Override
    public final void isValidPerfMetric(DocumentKey documentKey) {
        this.performOnCurrentTab.add(documentKey);
    }

    @Override
    public final void setIconSize(DocumentKey documentKey) {
        this.performOnCurrentTab.add(documentKey);
    }

    @Override
    public final void isValidPerfMetric(TargetData targetData) {
        // The target's keys are read before its references are removed, since
        // removeReferencesForId would leave referencesForId with nothing to report.
        zzbmq targetCache = this.createTranslationAppearAnimator.getTargetCache();
        int targetId = targetData.getTargetId();
        for (DocumentKey add : targetCache.isValidPerfMetric.referencesForId(targetId)) {
            this.performOnCurrentTab.add(add);
        }
        targetCache.setIconSize.remove(targetData.getTarget());
        targetCache.isValidPerfMetric.removeReferencesForId(targetData.getTargetId());
    }

    @Override
    public final long performOnCurrentTab() {
        return -1;
    }

    @Override
    public final void jitterDelayMs() {
        this.performOnCurrentTab = new HashSet();
    }

    @Override
    public final void setIconSize() {
        zzbmm remoteDocumentCache = this.createTranslationAppearAnimator.getRemoteDocumentCache();
        List<DocumentKey> arrayList = new ArrayList();
        // Keys still referenced are left out; for candidates {a, b} where only a is in the target
        // cache, only b reaches remoteDocumentCache.setIconSize.
        for (DocumentKey documentKey : this.performOnCurrentTab) {
            if (!jitterDelayMs(documentKey)) {
                arrayList.add(documentKey);
            }
        }
        remoteDocumentCache.setIconSize(arrayList);
        // Closes the window; jitterDelayMs() must run again before keys can be tracked.
        this.performOnCurrentTab = null;
    }

    @Override
    public final void createTranslationAppearAnimator(DocumentKey documentKey) {
        // Referenced keys stop being candidates; unreferenced ones become candidates.
        if (jitterDelayMs(documentKey)) {
            this.performOnCurrentTab.remove(documentKey);
        } else {
            this.performOnCurrentTab.add(documentKey);
        }
    }

    // True while the key is still referenced by a target, a mutation queue or the extra reference set.
    private boolean jitterDelayMs(DocumentKey documentKey) {
        if (this.createTranslationAppearAnimator.getTargetCache().isValidPerfMetric.containsKey(documentKey)) {
            return true;
        }
        for (zzbmn isValidPerfMetric : this.createTranslationAppearAnimator.getMutationQueues()) {
            if (isValidPerfMetric.isValidPerfMetric(documentKey)) {
                return true;
            }
        }
        ReferenceSet referenceSet = this.isValidPerfMetric;
        return referenceSet != null && referenceSet.containsKey(documentKey);
    }
}
