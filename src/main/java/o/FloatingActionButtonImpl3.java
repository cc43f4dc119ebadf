/*
 * Carries a named, scaled group of FloatingActionButtonImpl2 entries plus a point array. Two
 * constructors fill different optional fields: one sets the sizes and indices arrays, the other
 * sets label and flags. Whichever fields a constructor skips keep their Java defaults of null or
 * zero.
 */
package o;

public class FloatingActionButtonImpl3 {
    public FloatingActionButtonImpl2[] groups;
    public String label;
    public String name;
    int[] sizes;
    int[] indices;
    public Point2f[] points;
    public float scale;
    public int flags;

    /**
     * Leaves label null and flags 0, so callers using this form should read sizes and indices.
     */
    public FloatingActionButtonImpl3(FloatingActionButtonImpl2[] groups, Point2f[] points, String name,
            float scale, int[] sizes, int[] indices) {
        this.groups = groups;
        this.points = points;
        this.name = name;
        this.scale = scale;
        this.sizes = sizes;
        this.indices = indices;
    }

    /**
     * Leaves sizes and indices null, so code that reads them after this constructor must allow for
     * null.
     */
    public FloatingActionButtonImpl3(FloatingActionButtonImpl2[] groups, Point2f[] points, String name,
            float scale, String label, int flags) {
        this.groups = groups;
        this.points = points;
        this.name = name;
        this.scale = scale;
        this.label = label;
        this.flags = flags;
    }

    public FloatingActionButtonImpl3() {
    }
}
