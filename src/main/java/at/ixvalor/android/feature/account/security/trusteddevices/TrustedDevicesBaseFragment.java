package at.ixvalor.android.feature.account.security.trusteddevices;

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
 * Base for TrustedDevicesFragment. It wraps the context, creates the component manager lazily and
 * injects the fragment on its first attach. Subclasses must call through to onAttach, or injection
 * never happens.
 */
abstract class TrustedDevicesBaseFragment extends ToolbarFragment implements b_2 {


        private ContextWrapper contextWrapper;

        private boolean hasBaseContext;

        /**
         * volatile so that a reader outside the lock never sees a partly constructed manager.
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
            // Checks that a repeated attach goes to the same Activity the wrapper was built on.
            // The first attach passes unconditionally.
            ai.c_2.c(
        contextWrapper == null || f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContext();
      injectFragment();
        }

    private void ensureContext() {
            // Later attaches reuse the first wrapper, and hasBaseContext keeps the value from that
            // moment.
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
            // Returns null until a context exists, unless hasBaseContext was set, in which case
            // the stored wrapper is returned even after detach.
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
                // The inflater is rebound to the context from f_2.c, so layouts inflated here see
                // it instead of the plain host context.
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

                // Only the first thread to arrive here creates the manager; the second null check
                // stops a waiting thread from creating another one.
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

            // Runs once per instance, even though both onAttach overloads call it. The flag is set
            // first, so a failed injection is not attempted again.
            if (!injected) {

                injected = true;
                ((TrustedDevicesInjector) q()).injectTrustedDevicesFragment((TrustedDevicesFragment) ai.d_2.a(this));

            }

        }

    /**
     * contentLayoutId is handed to ToolbarFragment unchanged.
     */
    TrustedDevicesBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
