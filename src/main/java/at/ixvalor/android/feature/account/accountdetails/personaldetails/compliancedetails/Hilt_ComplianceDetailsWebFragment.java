/*
 * Base class for a WebViewFragment subclass that creates a component-aware context and injects
 * fields when attached. Both onAttach overloads initialise the ContextWrapper and then call
 * inject. inject gets the component from a lazily built FragmentComponentManager, casts it to
 * ComplianceWebFragmentInjector and passes this instance as a WebPageFragment. getContext and
 * onGetLayoutInflater supply wrapped contexts, and the default ViewModel factory is wrapped by
 * Hilt's fragment factory helper.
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

import at.ixvalor.android.core.ui.webview.WebViewFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base class: supplies the component context and injects the fragment when it is attached.
 */
public abstract class Hilt_ComplianceDetailsWebFragment extends WebViewFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    /**
     * Monitor for the double-checked creation in componentManager. The guarded field is volatile,
     * so an unsynchronised read sees a fully built manager.
     */
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private boolean contextCreated;

    Hilt_ComplianceDetailsWebFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        // First call wins: the wrapper is made from whatever host context is present then, and
        // later calls keep it.
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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

    /**
     * Casts the component to ComplianceWebFragmentInjector and this instance to WebPageFragment.
     * Either cast throws ClassCastException on a type mismatch, and by then injected is already
     * true.
     */
    protected void inject() {
        if(!this.injected) {
            this.injected = true;
            ((ComplianceWebFragmentInjector)this.generatedComponent()).injectFragment(((WebPageFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override public Context getContext() {
        // Null is returned only when detached and contextCreated is false; otherwise callers get
        // the wrapper, building it on demand.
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
        // Runs after initializeComponentContext, so the wrapper exists before fields are injected.
        this.inject();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper over the original inflater, so inflated web views
        // see the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override @MainThread @CallSuper public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        boolean sameContext = true;
        if(currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
            sameContext = false;
        }

        // Fails when the stored wrapper belongs to a different activity than the one now
        // attaching. An earlier attach to A followed by an attach to B stops here.
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
