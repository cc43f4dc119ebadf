/*
 * Fans each onEvent and onMessage call out to every listener in the private list, in insertion
 * order. Callers reach one shared broadcaster through the static companion, whose getInstance
 * builds it lazily with double-checked locking. The public managers list is held here for other
 * code and is not read by any method in this class.
 */
package o;

import com.brentvatne.exoplayer.ReactExoplayerViewManager;

import java.util.ArrayList;

public final class EventBroadcaster implements BroadcastListener {
    /**
     * Volatile so that a thread seeing a non-null value on the unlocked fast path also sees the
     * fully constructed object.
     */
    private static volatile EventBroadcaster instance;
    public static final Companion companion = new Companion((byte) 0);

    public ArrayList<ReactExoplayerViewManager> managers = new ArrayList();
    private ArrayList<BroadcastListener> listeners = new ArrayList();

    @Override
    public final void onEvent(String event, Object payload) {
        // A listener that adds to or removes from this list during dispatch makes the iterator
        // throw ConcurrentModificationException.
        for (BroadcastListener listener : this.listeners) {
            listener.onEvent(event, payload);
        }
    }

    @Override
    public final void onMessage(String event, Object payload) {
        for (BroadcastListener listener : this.listeners) {
            listener.onMessage(event, payload);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final EventBroadcaster getInstance() {
            // The volatile field is read once into a local, so the fast path costs a single
            // volatile read.
            EventBroadcaster broadcaster = instance;
            if (broadcaster == null) {
                synchronized (this) {
                    broadcaster = instance;
                    if (broadcaster == null) {
                        EventBroadcaster created = new EventBroadcaster();
                        instance = created;
                        broadcaster = created;
                    }
                }
            }

            return broadcaster;
        }

        /**
         * The byte argument is ignored; it gives the static field a public constructor that
         * delegates to the private one.
         */
        public Companion(byte b) {
            this();
        }
    }
}
