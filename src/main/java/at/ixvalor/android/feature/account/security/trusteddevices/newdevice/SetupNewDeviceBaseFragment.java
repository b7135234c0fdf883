package at.ixvalor.android.feature.account.security.trusteddevices.newdevice;

import ai.b_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

import uh.a_2;

import yh.f_2;

/**
 * Base for SetupNewDeviceFragment. It provides a wrapped context, a lazily created component
 * manager and a single injection on the first attach. Subclasses must not skip super.onAttach.
 */
abstract class SetupNewDeviceBaseFragment extends ToolbarFragment implements b_2 {


        private ContextWrapper contextWrapper;

        private boolean hasBaseContext;

        /**
         * volatile so that the lock-free null check in getComponentManager sees the finished
         * instance.
         */
        private volatile f_2 componentManager;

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
            ai.c_2.c(
        contextWrapper == null || f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContext();
      injectFragment();
        }

    private void ensureContext() {
            // Built at most once; a later attach keeps the first wrapper and its hasBaseContext
            // value.
            if (contextWrapper == null) {

                    contextWrapper = f_2.b(super.getContext(), this);
                    hasBaseContext = a_2.a(super.getContext());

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

            return xh.a_2.b(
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
                // Returns a copy of the inflater bound to the context from f_2.c, used for this
                // fragment's views.
                return inflater.cloneInContext(f_2.c(inflater, this));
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
    public final Object q() {
            return getComponentManager().q();
        }

        /**
         * Returns the component manager, creating it on first use.
         */
        public final f_2 getComponentManager() {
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
        protected f_2 createComponentManager() {
            return new f_2(this);
        }

        /**
         * Injects the Fragment if it hasn't been injected yet.
         */
        protected void injectFragment() {

            // Guards against the second onAttach overload injecting again. Because the flag flips
            // before the call, an exception leaves the fragment uninjected for good.
            if (!injected) {

                injected = true;
                ((SetupNewDeviceInjector) q()).injectSetupNewDeviceFragment((SetupNewDeviceFragment) ai.d_2.a(this));

            }

        }

    /**
     * Passes the layout id straight to ToolbarFragment.
     */
    SetupNewDeviceBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
