/*
 * Holds a width, height, label, enabled flag and position; the no-argument constructor leaves each
 * field at its Java default.
 */
package o;

public class Header
{
    float width;
    float height;
    String label;
    boolean enabled;
    int position;

    public Header(float width, float height, String label, int position, boolean enabled) {
        this.width = width;
        this.height = height;
        this.label = label;
        this.enabled = enabled;
        this.position = position;
    }

    public Header() {
    }
}
