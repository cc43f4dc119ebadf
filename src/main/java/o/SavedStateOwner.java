package o;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * A class that has a {@link SavedStateRegistry}.
 */

public interface SavedStateOwner extends LifecycleOwner {

    /**
     * Returns the {@link SavedStateRegistry} which owns the saved state.
     *
     * @return The {@link SavedStateRegistry} for this object.
     */
    SavedStateRegistry getSavedStateRegistry();
}
