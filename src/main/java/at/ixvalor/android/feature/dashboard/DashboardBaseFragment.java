package at.ixvalor.android.feature.dashboard;

import ai.b_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import uh.a_2;

import yh.f_2;

/**
 * Base for MyDashboardFragment. It wraps the context, creates the component manager on first use
 * and injects the fragment once, on attach.
 */
public abstract class DashboardBaseFragment extends Fragment implements b_2 {

    private ContextWrapper contextWrapper;

    private boolean hasBaseContext;

    /**
     * volatile for the unlocked read in getComponentManager.
     */
    private volatile f_2 componentManager;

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
        ai.c_2.c(
            contextWrapper == null || f_2.d(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    private void ensureContext() {
        // Created once; later calls keep the same wrapper and hasBaseContext value.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasBaseContext = a_2.a(super.getContext());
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
        return xh.a_2.b(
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
        // Rebinds the inflater to the context from f_2.c for this fragment's layouts.
        return inflater.cloneInContext(f_2.c(inflater, this));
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
    public final Object q() {
        return getComponentManager().q();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final f_2 getComponentManager() {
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
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Injects the Fragment if it hasn't been injected yet.
     */
    protected void injectFragment() {
        // Only the first of the onAttach calls injects. The flag is set before injecting, so a
        // throw is not retried.
        if (!injected) {
            injected = true;
            ((DashboardInjector) q()).injectMyDashboardFragment((MyDashboardFragment) ai.d_2.a(this));
        }
    }

    /**
     * The layout id goes to Fragment unchanged.
     */
    DashboardBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
