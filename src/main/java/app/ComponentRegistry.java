/*
 * Keeps one process-wide registry that pairs a BroadcastManager with an EventStore. Provider.get
 * builds it lazily with a double check: first an unlocked read of the static instance, then a
 * second read under the Provider's lock. Only the thread that still finds it absent creates it
 * from the context in ContextHolder and publishes it with setInstance. The nested Receiver only
 * checks that both of its arguments are non-null.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ComponentRegistry {
    /**
     * The single Provider through which the lazy creation and its locking run.
     */
    public static final Provider PROVIDER = new Provider((byte) 0);
    private static ComponentRegistry instance;
    final BroadcastManager primary;
    RollbackState rollback;
    final EventStore secondary;

    public ComponentRegistry(BroadcastManager broadcastManager, EventStore eventStore) {
        Checks.checkParameterNotNull(broadcastManager, "");
        Checks.checkParameterNotNull(eventStore, "");
        this.primary = broadcastManager;
        this.secondary = eventStore;
    }

    public static final void setInstance(ComponentRegistry registry) {
        instance = registry;
    }

    public static final ComponentRegistry getInstance() {
        return instance;
    }

    public static final class Receiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            Checks.checkParameterNotNull(context, "");
            Checks.checkParameterNotNull(intent, "");
        }
    }

    public static final class Provider {
        private Provider() {
        }

        /**
         * A public route to the private constructor; the byte argument is ignored.
         */
        public Provider(byte b) {
            this();
        }

        public final ComponentRegistry get() {
            ComponentRegistry current = ComponentRegistry.getInstance();
            if (current != null) {
                return current;
            }
            ComponentRegistry registry;
            // Locking on the Provider serializes creation, so concurrent first callers get the
            // same registry and not two.
            synchronized (this) {
                ComponentRegistry registry2 = ComponentRegistry.getInstance();
                if (registry2 == null) {
                    ContextHolder contextHolder = ContextHolder.INSTANCE;
                    BroadcastManager broadcastManager = BroadcastManager.getInstance(ContextHolder.getContext());
                    // Fails here if BroadcastManager.getInstance returns null, before a registry
                    // can be built around it.
                    Checks.checkValueNotNull(broadcastManager, "");
                    EventStore eventStore = new EventStore();
                    registry2 = new ComponentRegistry(broadcastManager, eventStore);
                    Provider provider = ComponentRegistry.PROVIDER;
                    ComponentRegistry.setInstance(registry2);
                }
                registry = registry2;
            }
            return registry;
        }
    }
}
