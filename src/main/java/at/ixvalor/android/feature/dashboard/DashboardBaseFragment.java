package at.ixvalor.android.feature.dashboard;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for MyDashboardFragment. It wraps the context, creates the component manager on first use
 * and injects the fragment once, on attach.
 */
public abstract class DashboardBaseFragment extends Fragment implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    private boolean hasBaseContext;

    /**
     * volatile for the unlocked read in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Tracks whether the Fragment injection has occurred.
    private boolean injected = false;

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach. A later attach must use the same Activity that the existing
        // wrapper was built on.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    private void ensureContext() {
        // Created once; later calls keep the same wrapper and hasBaseContext value.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the wrapped context, or null while the fragment has no context and
     * {@code hasBaseContext} is not set.
     */
    @Override
    public Context getContext() {
        // Null before any context exists unless hasBaseContext is already true. In that case the
        // stored wrapper is returned even while detached.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState if the fragment is being re-created from a previous saved state,
     *     this is the state.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rebinds the inflater to the context from FragmentComponentManager.createContextWrapper for this fragment's layouts.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * {@inheritDoc}
     *
     * <p>This injects the Fragment the first time it is called.
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking ensures a single manager even if two threads race here.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This can be overridden to create a custom one.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment if it hasn't been injected yet.
     */
    protected void injectFragment() {
        // Only the first of the onAttach calls injects. The flag is set before injecting, so a
        // throw is not retried.
        if (!injected) {
            injected = true;
            ((DashboardInjector) generatedComponent()).injectMyDashboardFragment((MyDashboardFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The layout id goes to Fragment unchanged.
     */
    DashboardBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
