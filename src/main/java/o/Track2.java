/*
 * Field holder for one track: its index, two flags and its Segment entries.
 */
package o;

public class Track2 {
    boolean solo;
    public int index;
    boolean armed;
    public Segment[] segments;
}
