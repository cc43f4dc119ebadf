/*
 * Presents a wrapped input as if it began at a fixed offset. Position, length and peek position
 * are all reduced by that offset, so an underlying position of 150 with offset 100 reads as 50.
 * Construction fails unless the input is already at or past the offset.
 */
package o;

final class OffsetMetric extends ForwardingInput {
    private final long offset;

    public OffsetMetric(MediaInput input, long offset) {
        super(input);
        if (input.getPosition() >= offset) {
            this.offset = offset;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final long getPosition() {
        return super.getPosition() - this.offset;
    }

    @Override
    public final long getLength() {
        return super.getLength() - this.offset;
    }

    @Override
    public final long getPeekPosition() {
        return super.getPeekPosition() - this.offset;
    }
}
