/*
 * Pairs two groups of entries with an index and records whether both are the same group object;
 * each entry holds an index, flags and point and weight arrays whose lengths must keep a fixed
 * ratio.
 */
package o;

final class ChildMapping {
    public final Group first;
    public final Group second;
    public final int index;
    public final boolean sameInstance;

    public ChildMapping(Group group, int index) {
        this(group, group, index);
    }

    public ChildMapping(Group first, Group second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
        this.sameInstance = first == second;
    }

    public static final class Entry {
        public final int index;
        public final float[] points;
        public final float[] weights;
        public final int flags;

        public Entry(int index, float[] points, float[] weights, int flags) {
            this.index = index;
            // Needs points.length * 2 == weights.length * 3, computed in long so large lengths
            // cannot overflow int; e.g. 6 points need 4 weights, while 5 points always fail.
            if ((((long) points.length) << 1) != ((long) weights.length) * 3) {
                throw new IllegalArgumentException();
            }
            this.points = points;
            this.weights = weights;
            this.flags = flags;
        }
    }

    public static final class Group {
        final Entry[] items;

        public Group(Entry... items) {
            this.items = items;
        }
    }
}
