/*
 * Base class for PersonalDetailsFragment that wraps the host context in a component-aware
 * ContextWrapper and injects the fragment's fields on attach. Each onAttach overload initialises
 * the wrapper first and then calls inject. inject obtains the component from a
 * FragmentComponentManager built lazily on first use and casts it to
 * PersonalDetailsFragmentInjector. getContext and onGetLayoutInflater expose wrapped contexts, and
 * getDefaultViewModelProviderFactory passes the superclass factory through Hilt's fragment factory
 * helper.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails;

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
public abstract class Hilt_PersonalDetailsFragment extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Stays false until the wrapper is built; while it is false, getContext returns null whenever
     * the superclass has no context.
     */
    private boolean contextCreated;

    Hilt_PersonalDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so the context captured at first attach is kept
        // for the lifetime of the instance.
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if(!this.injected) {
            this.injected = true;
            ((PersonalDetailsFragmentInjector)this.generatedComponent()).injectFragment(((PersonalDetailsFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
        // The superclass factory is handed to Hilt's fragment factory helper as the delegate it
        // wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper gives views inflated by this fragment a context tied
        // to the fragment's component rather than the bare host inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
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
        // A fragment kept across activity recreation would arrive here still holding the old
        // wrapper. findActivity on that wrapper returns the previous activity, so the check fails
        // instead of reusing stale state.
        if(currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameContext = false;
        }

        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
