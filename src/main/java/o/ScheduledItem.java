/*
 * Mutable record linking an ItemPayload source to its executor, with a timestamp, a skip delay and
 * an owner.
 */
package o;

public class ScheduledItem
{
    final setBackButton<ItemPayload> source;
    public final getDefaultVibrateSettings executor;
    long timestamp;
    public int skipDelay;
    public ItemOwner owner;

    public ScheduledItem(final setBackButton<ItemPayload> source, final getDefaultVibrateSettings executor) {
        this.source = source;
        this.executor = executor;
        // skipDelay and owner keep their defaults of 0 and null until assigned.
        this.timestamp = 0L;
    }
}
