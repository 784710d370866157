/*
 * Base fragment wired into Hilt dependency injection. It lazily creates one component manager
 * under a lock and wraps the host context so that getContext and inflated views see Hilt's
 * fragment context. View models are routed through Hilt's default factory. Both attach callbacks
 * build the context wrapper first and then fetch the generated component only once, guarded by the
 * injected flag.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase2 extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created on the first attach or getContext call and kept afterwards; onAttach(Activity)
     * checks that later attaches come from the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile for double-checked locking, so a thread that sees a non-null manager also sees it
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextFixDisabled;
    /**
     * Both onAttach overloads run the injection step, and this flag limits it to the first one
     * that arrives.
     */
    public boolean injected = false;

    /**
     * The unlocked null check skips the lock once the manager exists, and the second check inside
     * the lock stops two threads from each creating one.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    /**
     * Returns null while the fragment has no host context unless the fix is disabled. In that case
     * it returns the wrapper, which may come from an earlier attach.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Lets Hilt's factory create injected view models and gives it the fragment's own factory as
     * the fallback.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // This cast throws ClassCastException unless the component implements
            // TransactionsCardInjector, and the next cast needs this fragment to be a
            // TransactionsCardFragment.
            TransactionsCardInjector component = ((TransactionsCardInjector) generatedComponent());
            com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment defaultCardFragment = (com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment) this;
        }
    }

    /**
     * Clones the inflater with a Hilt context wrapper so views inflated by this fragment can reach
     * its component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Does its work only while no wrapper exists; the fix flag is read from the unwrapped host
     * context at the same moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, because the kept wrapper would still
        // point at the first one.
        Preconditions.checkState(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TransactionsCardInjector component = ((TransactionsCardInjector) generatedComponent());
            com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment defaultCardFragment = (com.evsaro.baseapp.ui.common.transactioncard.TransactionsCardFragment) this;
        }
    }
}
