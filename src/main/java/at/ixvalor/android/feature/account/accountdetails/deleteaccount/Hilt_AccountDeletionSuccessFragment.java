/*
 * Base class for AccountDeletionSuccessFragment that builds a component-backed context wrapper and
 * runs field injection when the fragment attaches. Both onAttach overloads create the wrapper
 * first and then call inject. inject asks the lazily created FragmentComponentManager for its
 * component and casts it to AccountDeletionSuccessInjector. getContext and onGetLayoutInflater
 * hand out wrapped contexts, and the ViewModel factory is routed through Hilt's default fragment
 * factories. componentContext and the injected flag are set once per instance and shared by all
 * these paths.
 */
package at.ixvalor.android.feature.account.accountdetails.deleteaccount;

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

/**
 * Hilt base class: supplies the component context and injects the fragment when it is attached.
 */
public abstract class Hilt_AccountDeletionSuccessFragment extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created on first attach and then reused; onAttach(Activity) compares its activity with any
     * later host.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so the two onAttach overloads together inject at most once per
     * instance, and an injection that throws is not retried.
     */
    private boolean injected = false;

    private boolean contextCreated;

    Hilt_AccountDeletionSuccessFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores the flag result; getContext reads it to decide whether to return null while
            // the fragment has no host context.
            this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if(!this.injected) {
            this.injected = true;
            ((AccountDeletionSuccessInjector)this.generatedComponent()).injectFragment(((AccountDeletionSuccessFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override public Context getContext() {
        if(super.getContext() == null && !this.contextCreated) {
            return null;
        }

        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if(this.componentManager == null) {
            // Double-checked locking: the volatile read skips the lock once the field is set, and
            // the second null check under the lock stops two threads from each creating a manager.
            synchronized(this.componentManagerLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }

            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override @MainThread @CallSuper public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean sameContext = true;
        // Example: the first attach to activity A finds componentContext null, so the check passes
        // and a wrapper for A is made. A later attach to A passes again, while an attach to B
        // finds A through the wrapper and fails the state check.
        if(currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameContext = false;
        }

        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
