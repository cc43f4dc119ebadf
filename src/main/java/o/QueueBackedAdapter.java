/*
 * Holds the MinMaxPriorityQueue passed at construction as an element source typed to
 * FirebaseAnalyticsEvent.
 */
package o;

public final class QueueBackedAdapter implements ElementSource<FirebaseAnalyticsEvent> {
  private MinMaxPriorityQueue queue;

  public QueueBackedAdapter(MinMaxPriorityQueue queue) {
    this.queue = queue;
  }

}
