package at.ixvalor.android.feature.account.security.googlepayment;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for DeauthorizeDialogFragment. It wraps the context, creates the component manager lazily
 * and injects the fragment once, on the first attach. Subclasses must let onAttach reach this
 * class, because injection happens there.
 */
public abstract class GooglePaymentBaseDialogFragment extends DialogFragment implements GeneratedComponentManager {


        private ContextWrapper contextWrapper;

        private boolean hasBaseContext;

        /**
         * volatile so that the unlocked first check in getComponentManager sees a fully published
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
            // Fails when the fragment is attached again to an Activity other than the one the
            // existing wrapper was built on. A first attach always passes, since contextWrapper is
            // still null.
            dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContext();
      injectFragment();
        }

    private void ensureContext() {
            // The wrapper is built only once and kept across later attaches. hasBaseContext is
            // fixed in the same step.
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
            // Before the first attach both conditions hold, so callers get null rather than a
            // wrapper built on a null context. After a detach, a true hasBaseContext keeps
            // returning the earlier wrapper.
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
                // Clones the inflater onto the context from FragmentComponentManager.createContextWrapper, so views inflated for this
                // fragment use that context.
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

                // Double-checked locking: only the first caller creates the manager, and later
                // callers skip the lock.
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

            // Both onAttach overloads reach this method, and only the first call injects. The flag
            // is set before the injector runs, so a throwing injection is not retried.
            if (!injected) {

                injected = true;
                ((GooglePaymentFragmentInjector) generatedComponent()).injectDeauthorizeDialogFragment((DeauthorizeDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));

            }

        }
}
