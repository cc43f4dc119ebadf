/*
 * Drives an ordered chain of CacheCompanion stages over ByteBuffers, where each active stage reads
 * the previous stage's output. The full stage list is fixed at construction; setIconSize()
 * rebuilds the active subset and its parallel array of output buffers, and has to run before the
 * other methods can use any stage. performOnCurrentTab(ByteBuffer) pushes data through the chain
 * until no stage progresses, isValidPerfMetric() returns the last stage's output, and
 * performOnCurrentTab() reports whether the chain has finished.
 */
package o;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ICancelTokenStub {
    /**
     * Every stage given at construction, in chain order; equality and hashing depend only on this
     * list.
     */
    public final com.google.common.collect.ImmutableList<o.CacheCompanion> isValidPerfMetric;
    public CacheCompanion.performOnCurrentTab jitterDelayMs;
    /**
     * Stages chosen by the last setIconSize() call, in the same order; index i here matches index
     * i of the setIconSize array.
     */
    public final List<o.CacheCompanion> activeCompanions;
    public CacheCompanion.performOnCurrentTab OverwritingInputMerger;
    /**
     * Gate for performOnCurrentTab(); set false at construction and again on each setIconSize()
     * call.
     */
    public boolean createTranslationAppearAnimator;
    /**
     * Latest output buffer of each active stage; it starts with length zero, so no stage is driven
     * until setIconSize() runs.
     */
    public java.nio.ByteBuffer[] setIconSize;

    public ICancelTokenStub(com.google.common.collect.ImmutableList<o.CacheCompanion> immutableList) {
        this.isValidPerfMetric = immutableList;
        this.activeCompanions = new ArrayList();
        this.setIconSize = new ByteBuffer[0];
        CacheCompanion.performOnCurrentTab performoncurrenttab = CacheCompanion.performOnCurrentTab.setIconSize;
        this.OverwritingInputMerger = performoncurrenttab;
        this.jitterDelayMs = performoncurrenttab;
        this.createTranslationAppearAnimator = false;
    }

    public final void setIconSize() {
        this.activeCompanions.clear();
        this.jitterDelayMs = this.OverwritingInputMerger;
        this.createTranslationAppearAnimator = false;
        // Each stage gets isValidPerfMetric() called before it is asked performOnCurrentTab(), and
        // only stages answering true join the chain; with three stages where the second answers
        // false, activeCompanions holds the first and third and the buffer array gets length 2.
        for (int i = 0; i < this.isValidPerfMetric.size(); i++) {
            CacheCompanion cacheCompanion = this.isValidPerfMetric.get(i);
            cacheCompanion.isValidPerfMetric();
            if (cacheCompanion.performOnCurrentTab()) {
                this.activeCompanions.add(cacheCompanion);
            }
        }
        this.setIconSize = new ByteBuffer[this.activeCompanions.size()];
        for (int i2 = 0; i2 <= this.setIconSize.length - 1; i2++) {
            this.setIconSize[i2] = this.activeCompanions.get(i2).jitterDelayMs();
        }
    }

    public final ByteBuffer isValidPerfMetric() {
        // With no active stages the shared CacheCompanion.createTranslationAppearAnimator buffer
        // is returned and nothing is processed.
        if (this.activeCompanions.isEmpty()) {
            return CacheCompanion.createTranslationAppearAnimator;
        }
        ByteBuffer[] byteBufferArr = this.setIconSize;
        ByteBuffer byteBuffer = byteBufferArr[byteBufferArr.length - 1];
        // Unread output is handed back as is; only a drained last buffer triggers another pass
        // through the chain, fed with the shared buffer instead of new input.
        if (byteBuffer.hasRemaining()) {
            return byteBuffer;
        }
        performOnCurrentTab(CacheCompanion.createTranslationAppearAnimator);
        ByteBuffer[] byteBufferArr2 = this.setIconSize;
        return byteBufferArr2[byteBufferArr2.length - 1];
    }

    public final boolean performOnCurrentTab() {
        // True only when the flag is set, the last active stage's
        // createTranslationAppearAnimator() returns true and that stage's output has been fully
        // read.
        if (this.createTranslationAppearAnimator) {
            List<o.CacheCompanion> list = this.activeCompanions;
            ByteBuffer[] byteBufferArr = this.setIconSize;
            if (list.get(byteBufferArr.length - 1).createTranslationAppearAnimator()) {
                ByteBuffer[] byteBufferArr2 = this.setIconSize;
                return !byteBufferArr2[byteBufferArr2.length - 1].hasRemaining();
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ICancelTokenStub)) {
            return false;
        }
        ICancelTokenStub iCancelTokenStub = (ICancelTokenStub) obj;
        // Stages are compared by reference, position by position, so two instances built from
        // lists holding the same objects in the same order are equal.
        if (this.isValidPerfMetric.size() != iCancelTokenStub.isValidPerfMetric.size()) {
            return false;
        }
        for (int i = 0; i < this.isValidPerfMetric.size(); i++) {
            if (this.isValidPerfMetric.get(i) != iCancelTokenStub.isValidPerfMetric.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.isValidPerfMetric.hashCode();
    }

    public final void performOnCurrentTab(ByteBuffer byteBuffer) {
        int i;
        // Passes over all companions again as long as any of them made progress
        do {
            i = 0;
            for (int i2 = 0; i2 <= this.setIconSize.length - 1; i2++) {
                // Stages still holding unread output are skipped, so a stage is refilled only
                // after the next stage, or the caller for the last one, has drained it.
                if (!this.setIconSize[i2].hasRemaining()) {
                    CacheCompanion cacheCompanion = this.activeCompanions.get(i2);
                    if (cacheCompanion.createTranslationAppearAnimator()) {
                        if (!this.setIconSize[i2].hasRemaining()) {
                            // When a drained stage's createTranslationAppearAnimator() returns
                            // true, setIconSize() is called on the following stage, carrying that
                            // state down the chain; the last stage has no successor to notify.
                            int i3 = i2 + 1;
                            if (i3 < this.setIconSize.length) {
                                this.activeCompanions.get(i3).setIconSize();
                            }
                        } else {
                            continue;
                        }
                    } else {
                        // Input is the previous stage's output; the first stage reads the caller's
                        // buffer while it has data and otherwise the shared buffer.
                        ByteBuffer byteBuffer2 = i2 > 0 ? this.setIconSize[i2 - 1] : byteBuffer.hasRemaining() ? byteBuffer : CacheCompanion.createTranslationAppearAnimator;
                        long remaining = byteBuffer2.remaining();
                        cacheCompanion.setIconSize(byteBuffer2);
                        this.setIconSize[i2] = cacheCompanion.jitterDelayMs();
                        // Progress means the stage consumed input or produced output: if the input
                        // held 512 bytes and 200 remain afterwards, 312 were consumed and another
                        // pass follows, while a pass with no progress ends the loop.
                        if (remaining - byteBuffer2.remaining() > 0 || this.setIconSize[i2].hasRemaining()) {
                            i = 1;
                        }
                    }
                }
            }
        } while (i != 0);
    }
}
