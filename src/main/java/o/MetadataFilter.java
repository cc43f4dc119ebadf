/*
 * Frame predicate that ignores all five arguments and returns whatever FrameDecoder.matchesNone
 * gives.
 */
package o;

public final class MetadataFilter implements FrameDecoder.FramePredicate {
    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return FrameDecoder.matchesNone();
    }
}
