/*
 * Holds one mutable public duration in milliseconds and has no behaviour.
 */
package o;

public final class ElapsedTracker {
    public long elapsedMs;
}
