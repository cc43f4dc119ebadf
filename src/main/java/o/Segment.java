/*
 * Plain field holder; Track2 keeps an array of these as its segments.
 */
package o;

public class Segment {
    float position;
    float level;
    int start;
    int end;
    boolean active;
    String text;
    public int id;
}
