/*
 * A Slot subclass carrying one mutable long, built by passing 1 to the Slot constructor.
 */
package o;

public class LongSlot extends Slot {
    public long value;

    public LongSlot() {
        super(1);
    }
}
