/*
 * Tracks a single collector's position in a FlowState, with index -1 meaning unclaimed. tryPublish
 * claims the state's next index once and lowers minIndex to it if needed. takeState frees the slot
 * and passes the old index to releaseIndex, returning the continuations it yields.
 */
package app;

import kotlin.Unit;

public final class FlowCollectorSlot extends FlowSlotBase {
    public long index = -1;
    public kotlin.coroutines.Continuation<? super Unit> continuation = null;

    @Override // app.FlowSlotBase
    public final kotlin.coroutines.Continuation[] takeState(Object obj) {
        FlowState flowState = (FlowState) obj;
        long oldIndex = this.index;
        this.index = -1L;
        this.continuation = null;
        return flowState.releaseIndex(oldIndex);
    }

    @Override // app.FlowSlotBase
    public final boolean tryPublish(Object obj) {
        FlowState flowState = (FlowState) obj;
        // A slot that already holds an index is busy and refuses a second claim.
        if (this.index >= 0) {
            return false;
        }
        long nextIndex = flowState.nextIndex;
        if (nextIndex < flowState.minIndex) {
            flowState.minIndex = nextIndex;
        }
        this.index = nextIndex;
        return true;
    }
}
