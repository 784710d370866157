/*
 * Holds the saved-state bundle for a lazily created set of state handles. restoreState merges the
 * held state with what the registry restored, once. saveState writes that state plus each handle's
 * current state back out. The restored flag keeps restoreState from running again until the next
 * saveState clears it.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesHolder implements StateProvider {

    public final StateRegistry savedStateRegistry;
    public final SynchronizedLazy handlesProvider;
    public boolean restored;
    public Bundle restoredState;

    public SavedStateHandlesHolder(StateRegistry savedStateRegistry, oi4 viewModelStoreOwner) {
        wf4.e0(savedStateRegistry, "savedStateRegistry");
        wf4.e0(viewModelStoreOwner, "viewModelStoreOwner");

        this.savedStateRegistry = savedStateRegistry;
        // Nothing is built here; the lazy value is created on its first getValue.
        this.handlesProvider = CoroutineBuilders.lazy(new DispatchLambda(viewModelStoreOwner, 1));
    }

    public final void restoreState() {
        if (!restored) {
            // Consuming the registry's entry means later reads of this key from the registry find
            // nothing.
            Bundle registeredState = savedStateRegistry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");

            Bundle savedState = new Bundle();
            if (restoredState != null) {
                savedState.putAll(restoredState);
            }
            if (registeredState != null) {
                // Added after the held state, so registry values win when both have the same key.
                savedState.putAll(registeredState);
            }

            restoredState = savedState;
            restored = true;

            // forces creation of the lazily held view model
            mi3 ignored = (mi3) handlesProvider.getValue();
        }
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        if (restoredState != null) {
            // Starts from the restored state, so keys no handle writes are still saved.
            bundle.putAll(restoredState);
        }

        mi3 provider = (mi3) handlesProvider.getValue();

        for (Map.Entry entry : (Set<Map.Entry>) provider.d.entrySet()) {
            String key = (String) entry.getKey();
            StateHandle handle = (StateHandle) entry.getValue();
            Bundle savedState = handle.stateProvider.saveState();

            // A handle's bundle is written only when wf4.R on it and Bundle.EMPTY is false. A
            // written bundle replaces any restored entry with the same key.
            if (!wf4.R(savedState, Bundle.EMPTY)) {
                bundle.putBundle(key, savedState);
            }
        }

        // Clearing the flag lets the next restoreState merge the registry's state again.
        restored = false;
        return bundle;
    }
}
