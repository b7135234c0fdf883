/*
 * Bottom sheet base class that wires Hilt injection into a DashboardFragment. Either onAttach
 * overload first wraps the host context in a component context, then injects once through the
 * generated component of a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out wrapped contexts so that lookups and inflated views see the
 * component. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /** The lazily-created component manager. */
    private volatile FragmentComponentManager componentManager;
    /** Whether we've injected the Fragment yet. */
    private boolean injected = false;

    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Records the get-context fix flag read when the wrapper is built. getContext uses it to
     * decide whether to keep returning the wrapper once the base context is gone.
     */
    private boolean contextCreated;


    @Override
    public Context getContext() {
        // Before attach there is neither a base context nor a set flag, so null is returned. Once
        // the flag is true, the wrapper is returned even without a base context.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    private void ensureComponentContext() {
        // The wrapper is created only once. Later attaches reuse it, which is why the Activity
        // overload checks that it belongs to the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // The flag makes repeated attach calls, including both overloads, inject only once.
        if (!injected) {
            injected = true;
            FragmentComponent enterInjection = ((FragmentComponent) generatedComponent());
            // The cast requires the concrete subclass to be a DashboardFragment; any other
            // subclass fails here with a ClassCastException.
            enterInjection.injectFragment((DashboardFragment) UnsafeCasts.unsafeCast(this));

        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context so that views it inflates get the
        // component context.
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops concurrent callers from creating two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // this activity, so a fragment reattached to a new activity fails the state check.
        boolean isSameActivity = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
        Preconditions.checkState(
                isSameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

}
