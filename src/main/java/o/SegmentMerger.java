/*
 * A pipeline step that may place its stored segment after the state's head, replacing the current
 * next segment.
 */
package o;

public final class SegmentMerger implements SegmentPipeline.Step {
    public final Segment limit;

    @Override
    public final void apply(SegmentState state) {
        Segment segment = this.limit;
        // Does nothing unless the state has a limit and no segments yet.
        if (state.limit != null && state.segments.isEmpty()) {
            SegmentHead head = state.head;
            Segment current = head.next;
            // Equal limits keep the current segment, because the stored limit must be strictly
            // larger and SegmentChecks must allow the merge.
            if (current.limit < segment.limit && SegmentChecks.canMerge(segment, current)) {
                // Rebuild the head with this segment as its next one.
                SegmentHead.Builder builder = new SegmentHead.Builder(head);
                builder.next = segment;
                state.head = builder.build();
            }
        }
    }

    public SegmentMerger(Segment segment) {
        this.limit = segment;
    }
}
