package o;

/**
 * Holds one shared instance, a Track, that code can use through this interface type.
 */
public interface ForwardingNavigableSetStandardDescendingSet {
    public static final ForwardingNavigableSetStandardDescendingSet INSTANCE = new Track();
}
