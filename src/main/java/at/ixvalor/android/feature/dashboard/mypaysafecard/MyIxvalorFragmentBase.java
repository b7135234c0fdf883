/*
 * Adds Hilt injection to a toolbar fragment. Attach builds a context wrapper and then calls
 * MyIxvalorInjector.injectMyIxvalor with the component from a lazily made
 * FragmentComponentManager. getContext returns that wrapper, and onGetLayoutInflater clones the
 * inflater around its own wrapper, so both code and inflated views see contexts tied to this
 * fragment. The manager is shared through a volatile field and built under componentLock, while
 * the injection and context flags are plain fields changed by attach and context calls. Both
 * onAttach overloads run the same initContext and injectFragment steps, so whichever runs first
 * does the work and the other finds it done.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Subclasses must be MyIxvalorDashboardFragment, because injectFragment casts to it. The
 * context is wrapped once, and injection runs once, on the first attach.
 */
public abstract class MyIxvalorFragmentBase extends ToolbarFragment implements GeneratedComponentManager {
    /**
     * Volatile so a thread that sees a non-null value also sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Flipped to true before the injector is called. A second attach, or an exception during
     * injection, does not cause a retry.
     */
    private boolean injected = false;

            private ContextWrapper contextWrapper;

            /**
             * Taken from Hilt's FragmentGetContextFix flag when the wrapper is first made. It
             * decides whether getContext may return the wrapper once the base context is null.
             */
            private boolean contextReady;

    /**
     * Package-private, so only classes in this package can subclass it. contentLayoutId is
     * forwarded to ToolbarFragment.
     */
    MyIxvalorFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Uses the base context from the moment of first call. Later calls do nothing while
            // contextWrapper is non-null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady=dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            MyIxvalorInjector injector = (MyIxvalorInjector) generatedComponent();
            MyIxvalorDashboardFragment myIxvalorDashboardFragment = (MyIxvalorDashboardFragment) UnsafeCasts.unsafeCast(this);
            injector.injectMyIxvalor(myIxvalorDashboardFragment);
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null, because contextReady is still false. After detach it
        // returns the earlier wrapper only if contextReady became true.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited default factory to Hilt's DefaultViewModelFactories, which returns
        // the factory used for this fragment's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context ties views inflated from this fragment's layouts to the
        // fragment, not just the host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
        public final Object generatedComponent() {
            return componentManager().generatedComponent();
        }

    public final FragmentComponentManager componentManager() {
        // The first check avoids the lock after creation. The second, inside the lock, prevents
        // two managers when threads race here.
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
      ContextWrapper wrappedActivity = contextWrapper;

      // If a wrapper already exists, its activity must be the one now attaching. Otherwise
      // Preconditions.checkState throws IllegalStateException.
      Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      injectFragment();
    }
}
