/*
 * A base fragment that hooks Hilt field injection into attachment. Both onAttach overloads create,
 * once, a context wrapper tied to this fragment and then call inject. inject has the generated
 * component of the lazily built FragmentComponentManager fill an InfoActivityFragment's fields.
 * getContext and onGetLayoutInflater hand out that wrapped context, so lookups and inflated views
 * go through the fragment's component, and the default view model factory goes through Hilt. The
 * injected flag and the null check on the wrapper stop repeated attach calls from injecting or
 * wrapping twice.
 */
package at.ixvalor.android.content.ui.fragment;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {

    // Object used as a lock
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private boolean injected = false;

    InjectableFragment() {
        super();
    }

    InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A retained fragment reattached to a new activity would still hold a wrapper for the old
        // one. checkState throws IllegalStateException in that case rather than inject against the
        // wrong activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Builds the wrapper only on first attach and reads the context-fix flag at the same
        // moment, so both stay fixed for the fragment's life.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the fragment is hosted
        // by an activity, so both overloads reach this method. The flag lets only the first call
        // inject.
        if (!injected) {
            injected = true;
            ((InfoActivityFragmentInjector) generatedComponent()).injectInfoActivityFragment((InfoActivityFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null. Unless the fix flag is disabled this method
        // then returns null too; otherwise it keeps returning the wrapper built at attach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper tied to this fragment, so inflated views get a
        // context backed by the fragment's component.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field builds the manager only once, even when
        // threads race on the first call.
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
}
