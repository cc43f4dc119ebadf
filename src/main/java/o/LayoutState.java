/*
 * Mutable set of layout progress values: position, directions, available space, line bounds and
 * flags. startLine and endLine start at zero and isUnbounded at true; toString prints the numeric
 * fields.
 */
package o;

public final class LayoutState {
    public int currentPosition;
    public int itemDirection;
    public int startLine = 0;
    public int endLine = 0;
    public boolean isUnbounded = true;
    public int layoutDirection;
    public boolean isInfinite;
    public int available;
    public boolean isRecycling;

    @Override
    public final String toString() {
        return "LayoutState{mAvailable=" + this.available + ", mCurrentPosition=" + this.currentPosition + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + ", mStartLine=" + this.startLine + ", mEndLine=" + this.endLine + '}';
    }
}
