/*
 * Immutable record of an id plus nine numeric settings, set once in the constructor and never
 * changed.
 */
package o;

final class AutoSelectConfig {
    public final String id;
    public final float minWidth;
    public final float maxWidth;
    public final int minLines;
    public final int maxLines;
    public final float minHeight;
    public final float maxHeight;
    public final int flags;
    public final float weight;
    public final int priority;

    /**
     * Fills every float field with -Float.MAX_VALUE, the most negative finite float, and every int
     * field with Integer.MIN_VALUE, the lowest value each type can hold.
     */
    public AutoSelectConfig(String id) {
        this(id, -Float.MAX_VALUE, -Float.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
                -Float.MAX_VALUE, -Float.MAX_VALUE, Integer.MIN_VALUE, -Float.MAX_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Stores each argument exactly as given, with no range checks, so minWidth may exceed maxWidth
     * and minLines may exceed maxLines.
     */
    public AutoSelectConfig(String id, float minWidth, float maxWidth, int minLines, int maxLines, float minHeight,
                        float maxHeight, int flags, float weight, int priority) {
        this.id = id;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.flags = flags;
        this.weight = weight;
        this.priority = priority;
    }
}
