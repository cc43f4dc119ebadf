/*
 * Keeps the queue given to its constructor and declares nothing else.
 */
package o;

public final class ConfigUpdate$2 implements toArrayImpl<FirebaseAnalyticsEvent> {
    private MinMaxPriorityQueue queue;

    public ConfigUpdate$2(MinMaxPriorityQueue queue) {
        this.queue = queue;
    }
}
