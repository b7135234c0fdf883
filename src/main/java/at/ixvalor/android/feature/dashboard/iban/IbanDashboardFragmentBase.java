package at.ixvalor.android.feature.dashboard.iban;

import ai.c_2;
import ai.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;
import yh.f_2;

/**
 * Base of the dashboard fragment that sets up injection on attach. All lookups go through q(),
 * which uses one lazily created component manager.
 */
abstract class IbanDashboardFragmentBase extends ToolbarFragment implements ai.b_2 {

    /**
     * Lock guarding the lazy creation of the component manager.
     */
    private final Object componentLock = new Object();

    /**
     * Wrapped context, created only once.
     */
    private ContextWrapper contextWrapper;

    /**
     * Flag derived from the base context; when set, getContext() returns the wrapper even without a base context.
     */
    private boolean contextWrapperInjected;

    /**
     * The hilt modules' component manager.
     */
    private volatile f_2 componentManager;

    /**
     * Checks whether Hilt already injected the fragment.
     */
    private boolean fragmentInjected = false;

    /**
     * Constructs a new instance of the {@link IbanDashboardFragmentBase} class with the given layout resource.
     *
     * @param layoutResourceId Identifier of the layout to inflate.
     */
    IbanDashboardFragmentBase(@LayoutRes int layoutResourceId) {
        super(layoutResourceId);
    }

    /**
     * Initialises the context in case it's not been done before.
     */
    private void initContextIfNeeded() {
        // Only the first call builds the wrapper and reads the flag. Later calls keep both, even
        // if the fragment is attached to a new host context.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextWrapperInjected = uh.a_2.a(super.getContext());
        }
    }

    /**
     * Injects the fragment's dependencies once.
     */
    protected void injectFragment() {
        // The flag is set before injecting, so injection never runs twice. That holds across both
        // onAttach overloads and even when the first attempt throws.
        if (!fragmentInjected) {
            fragmentInjected = true;
            // q() must return an IbanDashboardFragmentInjector, or this cast throws
            // ClassCastException.
            IbanDashboardFragmentInjector fragmentInjector = (IbanDashboardFragmentInjector) q();
            fragmentInjector.injectFragment((IbanDashboardFragment) d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag unset, this returns null like a detached fragment
        // instead of building a wrapper around null.
        if (super.getContext() == null && !contextWrapperInjected) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set up before injection, so anything injected already sees getContext()
        // return the wrapper.
        initContextIfNeeded();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment use the context returned by f_2.c rather than the one
        // the inherited inflater carries.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }

    public final f_2 componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one is created.
        if (componentManager != null) {
            return componentManager;
        }
        synchronized (componentLock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
            return componentManager;
        }
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This always passes on the first attach because no wrapper exists yet. On a later attach,
        // f_2.d(contextWrapper) must be the same activity, or c_2.c fails with the message.
        c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectFragment();
    }
}
