/*
 * Holds a styled span from start to end with a SparseIntArray of styles, plus priority, id and
 * flags.
 */
package o;

import android.util.SparseIntArray;

public class StyleRange {
    public final int end;
    public boolean enabled;
    public final int flags;
    private int id;
    private int priority;
    public final SparseIntArray styles;
    public final int start;

    public StyleRange(int start, int end, SparseIntArray styles) {
        // Defaults are priority 0, id Integer.MAX_VALUE and flags -1.
        this(start, end, styles, 0, Integer.MAX_VALUE, -1);
    }

    public StyleRange(int start, int end, SparseIntArray styles, int priority, int id, int flags) {
        // A negative start or an end before start throws. start equal to end is accepted, giving
        // an empty range.
        if (start < 0 || end < start) {
            throw new IllegalStateException();
        }
        this.start = start;
        this.end = end;
        this.styles = styles;
        this.priority = priority;
        this.id = id;
        this.flags = flags;
    }
}
