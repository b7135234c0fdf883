/*
 * Base fragment that wires dependency injection for the top-up feedback fragment. On attach,
 * through either onAttach overload, it wraps the host context once via FragmentComponentManager
 * and injects once, using a component manager created lazily with double-checked locking.
 * getContext returns that wrapper instead of the raw context, and view models and layout inflaters
 * are likewise routed through Hilt-aware factories and contexts.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback;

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

public abstract class CalmeFenFeedbackHiltFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    /**
     * Set only together with contextWrapper; it is true when the get-context fix is disabled,
     * which lets getContext keep returning the wrapper after super.getContext() becomes null.
     */
    private boolean contextAvailable;

    /**
     * Volatile so that the unlocked check in fragmentComponentManager sees a fully built manager
     * from another thread.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call injectFragment, so this flag limits injection to one call per
     * instance.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper at most once, on the first call while contextWrapper is null; later calls
     * keep that first wrapper.
     */
    private void ensureComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {

        if (!injected) {
            injected = true;
            final FeedbackFragmentInjector injector = (FeedbackFragmentInjector) generatedComponent();
            injector.injectFragment((CalmeFenTopUpFeedbackFragment) UnsafeCasts.unsafeCast(this));

        }
    }

    @Override
    public Context getContext() {

        // Example: before any attach, contextWrapper is null and contextAvailable is false, so a
        // null super context yields null. After an attach with the fix disabled, contextAvailable
        // is true, so the existing wrapper is returned even though super.getContext() is null.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }

        ensureComponentContext();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureComponentContext();

        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so it carries the context from FragmentComponentManager.createContextWrapper rather than the original
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public final FragmentComponentManager fragmentComponentManager() {

        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }

        return fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    CalmeFenFeedbackHiltFragment(int layoutResId) {
        super(layoutResId);
    }

    CalmeFenFeedbackHiltFragment() {
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity than the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments "
                                + "should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

}
