/*
 * Base fragment that lets MarketingPreferencesFragment receive Dagger Hilt injection on top of
 * ToolbarFragment. On attach it wraps the host context together with this fragment, then lazily
 * creates a FragmentComponentManager and casts its component to
 * MarketingPreferencesFragmentInjector to inject fields once. The same wrapper is returned by
 * getContext and used to clone the layout inflater, and ViewModel creation goes through
 * DefaultViewModelFactories.
 */
package at.ixvalor.android.feature.account.notifications.marketing;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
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

public abstract class HiltMarketingPreferencesFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked lock in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Built once from the host context by initComponentContext and then reused; null until the
     * first attach or getContext call that has a host.
     */
    private ContextWrapper componentContext;
    /**
     * Read when componentContext is built and false until then, so getContext returns null before
     * any attach.
     */
    private boolean disableGetContextFix;
    /**
     * Set before injection runs, so each instance is injected at most once even though both
     * onAttach overloads call injectIfNeeded.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; the layout id goes straight
     * to ToolbarFragment.
     */
    HiltMarketingPreferencesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // If the cast or the injection throws, the flag is already true and later calls will
            // not retry.
            injected = true;
            ((MarketingPreferencesFragmentInjector) generatedComponent())
                    .injectMarketingPreferencesFragment(UnsafeCasts.<MarketingPreferencesFragment>unsafeCast(this));
        }
    }


    // Once detached, no context is returned unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Returns the wrapper rather than the raw host context, and builds it here if no onAttach
        // has done so yet.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is the fallback that DefaultViewModelFactories wraps for this
        // fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If onAttach(Activity) already ran, the null check and the injected flag make these calls
        // no-ops.
        initComponentContext();
        injectIfNeeded();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that wraps the inflater together with this
        // fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The unsynchronized read skips the lock once the manager is set, and the second check
        // inside stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    /**
     * Overridable hook that componentManager calls at most once per instance, while holding the
     * lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A context created earlier must belong to the activity this fragment is attached to now.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different " + "Context" + "! Hilt Fragments should not be retained.");

        initComponentContext();

        // Runs after the context exists, so injected fields are ready before later lifecycle
        // callbacks such as onCreate.
        injectIfNeeded();
    }
}
