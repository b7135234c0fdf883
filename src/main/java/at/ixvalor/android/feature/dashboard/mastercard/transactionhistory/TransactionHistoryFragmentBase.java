package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory;

import ai.b_2;
import ai.c_2;
import ai.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

import yh.f_2;

/**
 * Subclasses must be MasterCardTransactionHistoryFragment, because injectFragment casts to it. The
 * context is wrapped once, and injection runs once, on the first attach.
 */
public abstract class TransactionHistoryFragmentBase extends ToolbarFragment implements b_2 {
    /**
     * This is volatile so that the double-checked locking in componentManager publishes a fully
     * built instance to other threads.
     */
    private volatile f_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call injectFragment, so this flag keeps injection to a single run.
     * It is not synchronized, so it relies on main-thread attach calls.
     */
    private boolean injected = false;

            private ContextWrapper contextWrapper;

            private boolean contextReady;

    TransactionHistoryFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * This only runs while no wrapper exists. Later calls keep the first wrapper and the first
     * contextReady value, even if the base context changes.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextReady=uh.a_2.a(super.getContext());
        }
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the injector runs, so if injection throws, it is not retried
            // on a later attach.
            injected = true;
            TransactionHistoryInjector injector = (TransactionHistoryInjector) q();
            MasterCardTransactionHistoryFragment masterCardTransactionHistoryFragment = (MasterCardTransactionHistoryFragment) d_2.a(this);
            injector.injectTransactionHistory(masterCardTransactionHistoryFragment);
        }
    }

    @Override
    public Context getContext() {
        // Before attach, this returns null unless contextReady was set. Otherwise callers always
        // get the wrapper, never the raw base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The super call comes first so that super.getContext() is already set when initContext
        // reads it.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views inflated by this fragment see the wrapped context
        // instead of the host's.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
        public final Object q() {
            return componentManager().q();
        }

    /**
     * The lock is taken only while the manager is null, so it is created at most once per
     * fragment.
     */
    public final f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses can override this to supply another manager. It is called at most once, under
     * componentLock.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    @CallSuper
    @MainThread

    public void onAttach(Activity activity) {
      super.onAttach(activity);
      // The wrapper is read before initContext fills it. On a repeated attach, it must belong to
      // this same activity or the check fails.
      ContextWrapper wrappedActivity = contextWrapper;

      c_2.c(wrappedActivity == null || f_2.d(wrappedActivity) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      injectFragment();
    }
}
