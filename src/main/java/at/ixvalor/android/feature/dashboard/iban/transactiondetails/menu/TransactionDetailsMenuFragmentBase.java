package at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base of the transaction details bottom sheet. It relies on the implicit no-argument constructor
 * and injects on attach via generatedComponent().
 */
public abstract class TransactionDetailsMenuFragmentBase extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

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
     * Initialises the context in case it's not been done before.
     */
    private void initContextIfNeeded() {
        if (contextWrapper == null) {
            // Built only once, from the first context available. The later activity check compares
            // against this wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the fragment's dependencies once.
     */
    protected void injectFragment() {
        if (!fragmentInjected) {
            // The flag flips before the injector call, so repeated or overlapping onAttach calls
            // never inject twice, even after a failure.
            fragmentInjected = true;
            // The object from generatedComponent() must implement TransactionDetailsMenuFragmentInjector, or this
            // cast throws.
            TransactionDetailsMenuFragmentInjector fragmentInjector = (TransactionDetailsMenuFragmentInjector) generatedComponent();
            fragmentInjector.injectFragment((TransactionDetailsMenuBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // No base context and no flag means the dialog is detached, so null is returned instead of
        // a wrapper.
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
        // Layouts inflated by this dialog get the context from FragmentComponentManager.createContextWrapper instead of the inherited
        // inflater's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager != null) {
            // Fast path without the lock. The volatile field guarantees the manager seen here is
            // fully constructed.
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
        // Passes when no wrapper exists yet. Otherwise FragmentComponentManager.findActivity(contextWrapper) must be the same
        // activity, or Preconditions.checkState fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectFragment();
    }
}
