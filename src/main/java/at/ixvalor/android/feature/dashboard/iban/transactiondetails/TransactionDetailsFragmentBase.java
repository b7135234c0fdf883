package at.ixvalor.android.feature.dashboard.iban.transactiondetails;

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
 * Base of the transaction details fragment. Injection runs on attach through the component manager
 * that generatedComponent() exposes.
 */
public abstract class TransactionDetailsFragmentBase extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {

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
     * Constructs a new instance of the {@link TransactionDetailsFragmentBase} class with the given layout resource.
     *
     * @param layoutResourceId Identifier of the layout to inflate.
     */
    TransactionDetailsFragmentBase(@LayoutRes int layoutResourceId) {
        super(layoutResourceId);
    }

    /**
     * Initialises the context in case it's not been done before.
     */
    private void initContextIfNeeded() {
        // The wrapper and the flag are fixed on the first call. Later calls do not rebuild them
        // for a different context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the fragment's dependencies once.
     */
    protected void injectFragment() {
        // Set before the injector call, so both onAttach overloads together inject only once. A
        // failed attempt is not retried.
        if (!fragmentInjected) {
            fragmentInjected = true;
            // generatedComponent() must return a TransactionDetailsFragmentInjector, and UnsafeCasts.unsafeCast(this) must yield a
            // TransactionDetailsFragment, or a cast fails.
            TransactionDetailsFragmentInjector fragmentInjector = (TransactionDetailsFragmentInjector) generatedComponent();
            fragmentInjector.injectFragment((TransactionDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while nothing is attached and the flag is unset, matching the inherited
        // getContext() behaviour.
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
        // The context is prepared before injection, so injected code can already rely on
        // getContext().
        initContextIfNeeded();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that layouts inflated here get the FragmentComponentManager.createContextWrapper context instead of
        // the inherited one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read avoids locking once the manager exists. The second check under the
        // lock stops two threads from each creating one.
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
        // There is no wrapper on the first attach, so the check passes. Otherwise the new activity
        // must equal FragmentComponentManager.findActivity(contextWrapper).
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectFragment();
    }
}
