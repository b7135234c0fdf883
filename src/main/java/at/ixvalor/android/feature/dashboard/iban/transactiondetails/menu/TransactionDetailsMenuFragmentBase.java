package at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu;

import ai.c_2;
import ai.d_2;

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

import yh.f_2;

/**
 * Base of the transaction details bottom sheet. It relies on the implicit no-argument constructor
 * and injects on attach via q().
 */
abstract class TransactionDetailsMenuFragmentBase extends BottomSheetDialogFragment implements ai.b_2 {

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
     * Initialises the context in case it's not been done before.
     */
    private void initContextIfNeeded() {
        if (contextWrapper == null) {
            // Built only once, from the first context available. The later activity check compares
            // against this wrapper.
            contextWrapper = f_2.b(super.getContext(), this);
            contextWrapperInjected = uh.a_2.a(super.getContext());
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
            // The object from q() must implement TransactionDetailsMenuFragmentInjector, or this
            // cast throws.
            TransactionDetailsMenuFragmentInjector fragmentInjector = (TransactionDetailsMenuFragmentInjector) q();
            fragmentInjector.injectFragment((TransactionDetailsMenuBottomSheetDialogFragment) d_2.a(this));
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
        return xh.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
        // Layouts inflated by this dialog get the context from f_2.c instead of the inherited
        // inflater's.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }

    public final f_2 componentManager() {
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

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet. Otherwise f_2.d(contextWrapper) must be the same
        // activity, or c_2.c fails with this message.
        c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectFragment();
    }
}
