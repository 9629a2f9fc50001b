package app.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * A lifecycle owner that also exposes a saved state registry.
 */
public interface SavedStateOwner extends LifecycleOwner {
    /**
     * Returns the registry through which this owner's state is saved and restored alongside its
     * lifecycle.
     */
    SavedStateRegistry getSavedStateRegistry();
}
