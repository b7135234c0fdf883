/*
 * Gives a fragment a wrapped context backed by a lazily built Hilt fragment component, and injects
 * the fragment into that component once per instance. Both onAttach overloads build the wrapper
 * before calling injectOnce, which casts the component to ItemSelectorCallbacks and passes itself.
 * getContext and onGetLayoutInflater both hand out wrapped contexts. The component manager is
 * created on first request under double-checked locking, and attaching to a different activity
 * fails a state check.
 */
package at.ixvalor.android.core.ui.stringpicker;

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

public abstract class BaseItemSelectorFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextRetained;
    /**
     * Volatile is required by the double-checked locking in componentManagerOf, so a thread that
     * reads a non-null reference also sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    BaseItemSelectorFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (this.contextWrapper == null) {
            // Built only on the first call and then reused; contextRetained decides whether
            // getContext keeps returning this wrapper after the host context is gone.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before the injection call, so when both onAttach overloads run for
            // one attach, only the first injects.
            this.injected = true;
            ((ItemSelectorCallbacks) this.generatedComponent()).onItemSelectorAttached(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the context fix enabled, this returns null like a detached
        // fragment; otherwise it returns the cached wrapper, even after detach when
        // contextRetained is true.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested through this fragment are created by
        // Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-aware context makes views inflated for this
        // fragment see the same component as the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerOf().generatedComponent();
    }

    public final FragmentComponentManager componentManagerOf() {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // that both saw null from creating two managers.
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

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before ensureComponentContext so that a wrapper from an earlier attach is compared
        // with the new activity rather than replaced.
        Preconditions(activity);
        this.ensureComponentContext();
        this.injectOnce();
    }

    // A retained fragment must not be re-attached to a different activity.
    private void Preconditions(Activity activity) {
        // Passes on the first attach (no wrapper yet) or when the wrapper resolves to the very
        // same activity instance.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
}
