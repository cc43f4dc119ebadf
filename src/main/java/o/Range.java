/*
 * Int range with step, scale and flags; the five-argument constructor takes step before flags,
 * with scale last.
 */
package o;

public class Range {
    public int min;
    public int max;
    public int step;
    public float scale;
    public int flags;

    public Range(int min, int max, int step, int flags, float scale)
    {
        this.min = min;
        this.max = max;
        this.flags = flags;
        this.scale = scale;
        this.step = step;
    }

    public Range()
    {

    }
}
