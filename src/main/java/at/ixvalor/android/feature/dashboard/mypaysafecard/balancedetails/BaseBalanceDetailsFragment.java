/*
 * Adds Hilt injection to the balance details fragment. Either onAttach overload builds a context
 * wrapper once and then calls injectOnce. injectOnce casts the lazily created component to
 * BalanceDetailsInjector and passes this fragment in as a BalanceDetailsFragment. getContext,
 * onGetLayoutInflater and the view-model factory go through Hilt helpers, so code inside the
 * fragment sees the wrapped context.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseBalanceDetailsFragment extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Holds whether Hilt's get-context fix is disabled. If it is, getContext keeps returning the
     * wrapper after the host context is gone.
     */
    private boolean contextInitialized;
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that a thread skipping the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseBalanceDetailsFragment(int i) {
        super(i);
    }

    private void initializeContext() {
        // The wrapper is built only once and a later attach reuses it, which the activity check in
        // onAttach(Activity) relies on.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so neither a repeated attach nor a retry after a failed injection
        // runs the injection again.
        this.injected = true;
        ((BalanceDetailsInjector) generatedComponent()).injectBalanceDetailsFragment((BalanceDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach there is no host context and the flag is false, so this returns
        // null instead of a wrapper.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a fragment-bound wrapper so that views inflated through it get
        // this fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Double-checked locking so the component manager is created only once.
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the wrapper from an earlier attach belongs to a different activity, which
        // happens when this instance is reattached to a new host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }
}
