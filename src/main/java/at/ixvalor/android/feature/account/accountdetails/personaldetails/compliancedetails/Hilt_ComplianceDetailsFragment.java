/*
 * Base class for ComplianceDetailsFragment that gives the fragment a component-backed context and
 * injects its fields during attach. Both onAttach overloads build the ContextWrapper before
 * calling inject. inject pulls the component from a FragmentComponentManager created on first
 * request and casts it to ComplianceDetailsFragmentInjector. The wrapper is returned from
 * getContext and used to clone the layout inflater. ViewModel creation goes through Hilt's
 * fragment factory, which wraps the superclass factory.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails;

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
public abstract class Hilt_ComplianceDetailsFragment extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped to true before the injector call, so the context and activity onAttach overloads
     * never inject twice into one instance.
     */
    private boolean injected = false;

    private boolean contextCreated;

    Hilt_ComplianceDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag result decides how getContext behaves while detached: false makes it return
            // null, true keeps returning the wrapper.
            this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The component must implement ComplianceDetailsFragmentInjector, or the cast throws
     * ClassCastException.
     */
    protected void inject() {
        if(!this.injected) {
            this.injected = true;
            ((ComplianceDetailsFragmentInjector)this.generatedComponent()).injectFragment(((ComplianceDetailsFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override public Context getContext() {
        // Returns null only when there is no host context and contextCreated is false; otherwise
        // the wrapper is built if needed and returned.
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
        // Second null check inside the lock, because another thread may have created the manager
        // between the unlocked read and acquiring the lock.
        if(this.componentManager == null) {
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
        // Example: after a first attach to activity A, re-attaching to A passes, but attaching to
        // a new activity B makes findActivity return A, so sameContext becomes false and
        // checkState fails.
        if(currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameContext = false;
        }

        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
