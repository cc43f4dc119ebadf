/*
 * Event object holding event info and a timestamp for dispatch to a playback observer.
 */
package app;

public final class TimedObserverEvent implements ListenerRegistry.Event {
   public final PlaybackObserver.EventInfo listener;
   public final long timestamp;

   @Override
   public final void dispatch(Object obj) {
      // The cast throws ClassCastException if the target is not a PlaybackObserver.
      PlaybackObserver observer = (PlaybackObserver) obj;
      EventHooks.onDispatch();
   }

   public TimedObserverEvent(PlaybackObserver.EventInfo listener, long timestamp) {
      this.listener = listener;
      this.timestamp = timestamp;
   }
}
