/*
 * Event object that captures an event time, a time value and a count, then passes all three to a
 * listener's onEvent when the listener set invokes it.
 */
package app;

public final class ListenerEventCall implements Listeners.Event {
    public final PlaybackListener.EventTime eventTime;
    public final int count;
    public final long time;

    public ListenerEventCall(PlaybackListener.EventTime eventTime, long time, int count) {
        this.eventTime = eventTime;
        this.time = time;
        this.count = count;
    }

    @Override
    public final void invoke(Object listener) {
        // Any listener that is not a PlaybackListener makes this cast throw ClassCastException.
        PlaybackListener playbackListener = (PlaybackListener) listener;
        playbackListener.onEvent(this.eventTime, this.time, this.count);
    }
}
