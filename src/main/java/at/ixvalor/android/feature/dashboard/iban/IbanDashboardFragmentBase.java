package at.ixvalor.android.feature.dashboard.iban;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base of the dashboard fragment that sets up injection on attach. All lookups go through generatedComponent(),
 * which uses one lazily created component manager.
 */
public abstract class IbanDashboardFragmentBase extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {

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
    private volatile FragmentComponentManager componentManager;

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
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
            // generatedComponent() must return an IbanDashboardFragmentInjector, or this cast throws
            // ClassCastException.
            IbanDashboardFragmentInjector fragmentInjector = (IbanDashboardFragmentInjector) generatedComponent();
            fragmentInjector.injectFragment((IbanDashboardFragment) UnsafeCasts.unsafeCast(this));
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Views inflated by this fragment use the context returned by FragmentComponentManager.createContextWrapper rather than the one
        // the inherited inflater carries.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This always passes on the first attach because no wrapper exists yet. On a later attach,
        // FragmentComponentManager.findActivity(contextWrapper) must be the same activity, or Preconditions.checkState fails with the message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectFragment();
    }
}
