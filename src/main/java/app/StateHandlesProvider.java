/*
 * Saved-state provider that merges previously restored state with the current states of the
 * registered handles. restoreState takes this provider's entry from the registry once and keeps it
 * in restoredState. saveState starts from that bundle, overlays each non-empty handle state under
 * its key, and clears the restored flag so that a later restoreState reads the registry again. The
 * handles holder is created lazily from the owner.
 */
package app;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.Map;

import kotlin.Lazy;

public final class StateHandlesProvider implements SavedStateRegistry.SavedStateProvider {
    Bundle restoredState;
    private final SavedStateRegistry savedStateRegistry;
    /**
     * Lazy, so the owner's holder is looked up on first access rather than during construction.
     */
    private final Lazy handlesHolder;
    private boolean restored;

    public StateHandlesProvider(SavedStateRegistry savedStateRegistry, StoreOwner owner) {
        RuntimeChecks.checkNotNull(savedStateRegistry, "");
        RuntimeChecks.checkNotNull(owner, "");
        this.savedStateRegistry = savedStateRegistry;
        StateHandlesProvider$holderFactory holderFactory = new StateHandlesProvider$holderFactory(owner);
        RuntimeChecks.checkNotNull(holderFactory, "");
        this.handlesHolder = new LazyImpl(holderFactory);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle previousState = this.restoredState;
        if (previousState != null) {
            bundle.putAll(previousState);
        }
        // A handle state replaces any restored entry under the same key, because putBundle
        // overwrites existing keys.
        for (Map.Entry<String, StateHandle> next : ((SavedStateHandlesHolder) this.handlesHolder.getValue()).handles.entrySet()) {
            String key = next.getKey();
            Bundle handleState = next.getValue().stateProvider.saveState();
            // Empty handle states are not stored
            if (!RuntimeChecks.areEqual(handleState, Bundle.EMPTY)) {
                bundle.putBundle(key, handleState);
            }
        }
        // Clearing the flag lets the next restoreState consume from the registry again.
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        if (!this.restored) {
            // The registry hands out a consumed entry only once, so the flag guards against a
            // second consumption; consumed keys override restored ones with the same name.
            Bundle consumed = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle = new Bundle();
            Bundle previousState = this.restoredState;
            if (previousState != null) {
                bundle.putAll(previousState);
            }
            if (consumed != null) {
                bundle.putAll(consumed);
            }
            this.restoredState = bundle;
            this.restored = true;
            // Forces the lazy holder to be created
            SavedStateHandlesHolder holder = (SavedStateHandlesHolder) this.handlesHolder.getValue();
        }
    }
}
