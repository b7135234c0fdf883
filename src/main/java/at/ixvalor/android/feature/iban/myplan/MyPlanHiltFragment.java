/*
 * Ties a ToolbarFragment subclass to a Hilt fragment component so that MyPlanFragment is injected
 * once it attaches. Each onAttach overload builds the context wrapper if it is missing and then
 * calls injectOnce, which asks the lazily created component to inject this instance once.
 * Overridden getContext and onGetLayoutInflater expose the wrapper, and the default ViewModel
 * factory goes through Hilt. State is set once per instance and never cleared, so re-attaching to
 * another activity is rejected.
 */
package at.ixvalor.android.feature.iban.myplan;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MyPlanHiltFragment extends ToolbarFragment implements GeneratedComponentManager {

    /**
     * Wrapper around the host context, created on the first attach and reused afterward.
     */
    private ContextWrapper componentContext;
    /**
     * Copied from Hilt's getContext-fix flag; when true, getContext still returns the wrapper
     * after the host context is gone.
     */
    private boolean hasComponentContext;
    /**
     * Being volatile lets the unlocked null check in getComponentManager safely see a manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Flipped before inject is called, so injection never repeats, even if inject threw the first
     * time.
     */
    private boolean injected = false;

    MyPlanHiltFragment(int layoutId) {
        super(layoutId);
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both casts must match the runtime types: the component must implement MyPlanInjector and
     * this must be a MyPlanFragment, or ClassCastException follows.
     */
    protected void injectOnce() {
        if (injected) return;
        injected = true;
        ((MyPlanInjector) generatedComponent()).inject((MyPlanFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // With no host context yet and the flag false, this returns null rather than building a
        // wrapper over null.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default, so plain ViewModelProvider lookups can
        // build injected ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Once a subclass's call to super returns, its injected fields are already populated.
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterObj = super.onGetLayoutInflater(bundle);
        // The cloned inflater passes a fragment-bound context to every view it inflates.
        return layoutInflaterObj.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterObj, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Locking with a second null check ensures createComponentManager runs at most once.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapperObj = componentContext;
        // Fails with IllegalStateException if an existing wrapper belongs to an activity other
        // than the one now attaching.
        Preconditions.checkState(
                contextWrapperObj == null || FragmentComponentManager.findActivity(contextWrapperObj) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }
}
