package at.ixvalor.android.feature.account.security.trusteddevices;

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
 * Base for TrustedDevicesFragment. It wraps the context, creates the component manager lazily and
 * injects the fragment on its first attach. Subclasses must call through to onAttach, or injection
 * never happens.
 */
abstract class TrustedDevicesBaseFragment extends ToolbarFragment implements GeneratedComponentManager {


        private ContextWrapper contextWrapper;

        private boolean hasBaseContext;

        /**
         * volatile so that a reader outside the lock never sees a partly constructed manager.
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
            // Checks that a repeated attach goes to the same Activity the wrapper was built on.
            // The first attach passes unconditionally.
            dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContext();
      injectFragment();
        }

    private void ensureContext() {
            // Later attaches reuse the first wrapper, and hasBaseContext keeps the value from that
            // moment.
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
                // The inflater is rebound to the context from FragmentComponentManager.createContextWrapper, so layouts inflated here see
                // it instead of the plain host context.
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
        protected FragmentComponentManager createComponentManager() {
            return new FragmentComponentManager(this);
        }

        /**
         * Injects the Fragment if it hasn't been injected yet.
         */
        protected void injectFragment() {

            // Runs once per instance, even though both onAttach overloads call it. The flag is set
            // first, so a failed injection is not attempted again.
            if (!injected) {

                injected = true;
                ((TrustedDevicesInjector) generatedComponent()).injectTrustedDevicesFragment((TrustedDevicesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

            }

        }

    /**
     * contentLayoutId is handed to ToolbarFragment unchanged.
     */
    TrustedDevicesBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
