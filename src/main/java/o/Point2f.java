/*
 * Mutable 2D float point; the no-argument constructor leaves both coordinates at zero.
 */
package o;

public class Point2f {
    public float x;
    public float y;

    public Point2f()
    {

    }

    public Point2f(float x, float y)
    {
        this.x = x;
        this.y = y;
    }
}
