/*
 * Base fragment that lets MastercardNotificationPreferencesFragment receive Dagger Hilt injection
 * on top of ToolbarFragment. When the fragment attaches, it wraps the host context together with
 * this fragment and lazily creates a FragmentComponentManager. The component is then cast to
 * MastercardNotificationPreferencesFragmentInjector to inject fields once. getContext and the
 * cloned layout inflater both hand out that wrapper, and ViewModel creation is routed through
 * DefaultViewModelFactories.
 */
package at.ixvalor.android.feature.account.notifications.mastercard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

public abstract class HiltMastercardNotificationPreferencesFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked lock in componentManager never exposes a half-built
     * instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Created once by initComponentContext from the host context; null until the first attach or
     * the first getContext call that has a host.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is built and false before that, so getContext
     * returns null before attach.
     */
    private boolean disableGetContextFix;
    /**
     * Flipped before injection so each instance is injected at most once, although both onAttach
     * overloads call injectIfNeeded.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package; the layout id is passed on to
     * ToolbarFragment.
     */
    HiltMastercardNotificationPreferencesFragment(int contentLayoutId) {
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
            // A throw from the cast or the injection leaves this flag true, so no later call
            // retries.
            injected = true;
            ((MastercardNotificationPreferencesFragmentInjector) generatedComponent())
                    .injectMastercardNotificationPreferencesFragment(UnsafeCasts.<MastercardNotificationPreferencesFragment>unsafeCast(this));
        }
    }


    // Once detached, no context is returned unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Hands out the wrapper instead of the raw host context, creating it here if no onAttach
        // has yet.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories wraps the inherited factory, which serves as the fallback for
        // this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When onAttach(Activity) has already run, the null check and the injected flag turn these
        // two calls into no-ops.
        initComponentContext();
        injectIfNeeded();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that inflated views see a context wrapping both the inflater and
        // this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The outer read avoids locking once the manager is set; the inner check keeps two racing
        // threads from each creating one.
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
     * Overridable factory method that componentManager calls at most once per instance, while
     * holding the lock.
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

        // Injection follows context setup, so fields are filled before later callbacks such as
        // onCreate.
        injectIfNeeded();
    }
}
