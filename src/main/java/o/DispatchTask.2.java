/*
 * Captures a dispatcher with a name, a timestamp and a duration, and when run passes those three
 * values to the dispatcher's listener through onInitialized.
 */
package o;

public final class DispatchTask implements Runnable {
    public final RendererEventListener.Dispatcher target;
    public final String name;
    public final long timestamp;
    public final long duration;

    @Override
    public final void run() {
        // The listener is read from the dispatcher when the task runs, not when it is built, so it
        // is whichever listener the dispatcher holds at that moment.
        RendererEventListener.Dispatcher animator = this.target;
        String name = this.name;
        long timestamp = this.timestamp;
        long duration = this.duration;
        MediaUtil.castNonNull(animator.listener).onInitialized(name, timestamp, duration);
    }

    public DispatchTask(RendererEventListener.Dispatcher animator, String name, long timestamp,
                        long duration) {
        this.target = animator;
        this.name = name;
        this.timestamp = timestamp;
        this.duration = duration;
    }
}
