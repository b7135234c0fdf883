package at.ixvalor.android.feature.account.security.trusteddevices.newdevice;

import dagger.hilt.internal.GeneratedComponentManager;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for SetupNewDeviceFragment. It provides a wrapped context, a lazily created component
 * manager and a single injection on the first attach. Subclasses must not skip super.onAttach.
 */
public abstract class SetupNewDeviceBaseFragment extends ToolbarFragment implements GeneratedComponentManager {


        private ContextWrapper contextWrapper;

        private boolean hasBaseContext;

        /**
         * volatile so that the lock-free null check in getComponentManager sees the finished
         * instance.
         */
        private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Tracks whether the Fragment injection has occurred.
        private boolean injected = false;

        @CallSuper
        @MainThread
        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            // A retained fragment attached again to a different Activity fails here. With no
            // wrapper yet, the check always passes.
            dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContext();
      injectFragment();
        }

    private void ensureContext() {
            // Built at most once; a later attach keeps the first wrapper and its hasBaseContext
            // value.
            if (contextWrapper == null) {

                    contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

        /**
         * Returns the wrapped context, or null while the fragment has no context and
         * {@code hasBaseContext} is not set.
         */
        @Override
        public Context getContext() {
            // Null only while there is no current context and hasBaseContext is false. Otherwise
            // the wrapper is created if needed and returned.
            if (super.getContext() == null && !hasBaseContext) {
        return null;
            }
            ensureContext();
        return contextWrapper;
        }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
              super.getDefaultViewModelProviderFactory()
        );

    }

        /**
         * {@inheritDoc}
         *
         * @param savedInstanceState if the fragment is being re-created from a previous saved state,
         *     this is the state.
         */
        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // Returns a copy of the inflater bound to the context from FragmentComponentManager.createContextWrapper, used for this
                // fragment's views.
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }

        /**
         * {@inheritDoc}
         *
         * <p>This injects the Fragment the first time it is called.
         */
        @Override
        @CallSuper
        public void onAttach(Context context) {
            super.onAttach(context);
            ensureContext();
            injectFragment();
        }

        @Override
    public final Object generatedComponent() {
            return getComponentManager().generatedComponent();
        }

        /**
         * Returns the component manager, creating it on first use.
         */
        public final FragmentComponentManager getComponentManager() {
            if (componentManager == null) {

                // The lock is taken only while the manager is still null, and the inner check
                // keeps creation to one instance.
                synchronized (componentLock) {

                    if (componentManager == null) {

                            componentManager = createComponentManager();

                    }

                }

            }
            return componentManager;
        }

        /**
         * Creates the component manager. This can be overridden to create a custom one.
         */
        protected FragmentComponentManager createComponentManager() {
            return new FragmentComponentManager(this);
        }

        /**
         * Injects the Fragment if it hasn't been injected yet.
         */
        protected void injectFragment() {

            // Guards against the second onAttach overload injecting again. Because the flag flips
            // before the call, an exception leaves the fragment uninjected for good.
            if (!injected) {

                injected = true;
                ((SetupNewDeviceInjector) generatedComponent()).injectSetupNewDeviceFragment((SetupNewDeviceFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

            }

        }

    /**
     * Passes the layout id straight to ToolbarFragment.
     */
    SetupNewDeviceBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
