/*
 * Base fragment that gives ChangePasswordFragment Dagger Hilt injection on top of ToolbarFragment.
 * When attached, it wraps the host context together with this fragment and lazily creates a
 * FragmentComponentManager. The component is cast to ChangePasswordFragmentInjector to inject
 * fields a single time. getContext and the cloned layout inflater both use that wrapper, and
 * ViewModel creation is routed through DefaultViewModelFactories.
 */
package at.ixvalor.android.feature.account.security.changepassword;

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

public abstract class HiltChangePasswordFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked lock in componentManager sees a complete instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Created once by initComponentContext and reused; null until the first attach or getContext
     * call that has a host.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built and false until then, so getContext
     * returns null before attach.
     */
    private boolean disableGetContextFix;
    /**
     * Set ahead of injection so each instance is injected at most once, although both onAttach
     * overloads call injectIfNeeded.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must sit in this package; the layout id is forwarded to
     * ToolbarFragment.
     */
    HiltChangePasswordFragment(int contentLayoutId) {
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
            // If the cast or injection throws, the flag is already true and no later call retries.
            injected = true;
            ((ChangePasswordFragmentInjector) generatedComponent())
                    .injectChangePasswordFragment(UnsafeCasts.<ChangePasswordFragment>unsafeCast(this));
        }
    }


    // Once detached, no context is returned unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Gives back the wrapper rather than the raw host context, building it here if no onAttach
        // has yet.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories wraps the inherited factory, which acts as the fallback for
        // this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If onAttach(Activity) already ran, the null check and the injected flag make both calls
        // no-ops.
        initComponentContext();
        injectIfNeeded();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps the inflater together with this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked read avoids synchronizing once the manager is set; the locked recheck keeps
        // two threads from each creating one.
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
     * Overridable hook that componentManager calls at most once per instance, holding the lock.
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

        // Comes after context setup, so injected fields exist before later callbacks such as
        // onCreate.
        injectIfNeeded();
    }
}
