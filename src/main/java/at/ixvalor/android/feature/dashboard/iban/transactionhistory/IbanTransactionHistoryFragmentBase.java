package at.ixvalor.android.feature.dashboard.iban.transactionhistory;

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
 * Base of the IBAN transaction history fragment. Unlike its siblings it is public, but its
 * constructor is package-private, so subclasses must sit in this package.
 */
public abstract class IbanTransactionHistoryFragmentBase extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {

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
     * Constructs a new instance of the {@link IbanTransactionHistoryFragmentBase} class with the given layout resource.
     *
     * @param layoutResourceId Identifier of the layout to inflate.
     */
    IbanTransactionHistoryFragmentBase(@LayoutRes int layoutResourceId) {
        super(layoutResourceId);
    }

    /**
     * Initialises the context in case it's not been done before.
     */
    private void initContextIfNeeded() {
        // The first call fixes the wrapper and the flag. They are not refreshed if the host
        // context changes later.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the fragment's dependencies once.
     */
    protected void injectFragment() {
        // Setting the flag first keeps injection to one run across both onAttach overloads, and it
        // prevents a retry after an exception.
        if (!fragmentInjected) {
            fragmentInjected = true;
            // generatedComponent() must return an IbanTransactionHistoryFragmentInjector, and UnsafeCasts.unsafeCast(this) must be
            // an IbanTransactionHistoryFragment.
            IbanTransactionHistoryFragmentInjector fragmentInjector = (IbanTransactionHistoryFragmentInjector) generatedComponent();
            fragmentInjector.injectFragment((IbanTransactionHistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null is returned only when there is neither a base context nor the flag. Otherwise the
        // wrapper is created on demand.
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
        initContextIfNeeded();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment carry the FragmentComponentManager.createContextWrapper context rather than the inflater's
        // original one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Lock-free when already created. The volatile field and the recheck under componentLock
        // keep creation to a single instance.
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
        // There is no wrapper on the first attach, so the check passes. A later attach to a
        // different activity than FragmentComponentManager.findActivity(contextWrapper) fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectFragment();
    }
}
