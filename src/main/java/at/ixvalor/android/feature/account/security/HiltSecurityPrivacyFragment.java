/*
 * Base fragment that gives SecurityPrivacyFragment Dagger Hilt injection on top of
 * ToolbarFragment. On attach it wraps the host context together with this fragment and lazily
 * creates a FragmentComponentManager. The component is cast to SecurityPrivacyFragmentInjector and
 * injects fields exactly once. That wrapper is returned by getContext and used for the cloned
 * layout inflater, and ViewModel creation goes through DefaultViewModelFactories.
 */
package at.ixvalor.android.feature.account.security;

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

public abstract class HiltSecurityPrivacyFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that componentManager's double-checked lock sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Built once from the host context and reused; null until the first attach or getContext call
     * that has a host.
     */
    private ContextWrapper componentContext;
    /**
     * Read alongside the wrapper's creation and false beforehand, so getContext returns null
     * before attach.
     */
    private boolean disableGetContextFix;
    /**
     * Set before injection so each instance is injected at most once, even though both onAttach
     * overloads call injectIfNeeded.
     */
    private boolean injected = false;

    /**
     * Package-private, limiting subclasses to this package; the layout id goes to ToolbarFragment.
     */
    HiltSecurityPrivacyFragment(int contentLayoutId) {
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
            // Should the cast or injection throw, the flag remains true and later calls will not
            // retry.
            injected = true;
            ((SecurityPrivacyFragmentInjector) generatedComponent())
                    .injectSecurityPrivacyFragment(UnsafeCasts.<SecurityPrivacyFragment>unsafeCast(this));
        }
    }


    // Once detached, no context is returned unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Returns the wrapper, not the raw host context, and builds it here if no onAttach has
        // done so yet.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the fallback inside the factory that
        // DefaultViewModelFactories returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After onAttach(Activity) has run, the null check and the injected flag make these calls
        // no-ops.
        initComponentContext();
        injectIfNeeded();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapping the inflater together with this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The first read skips the lock once the manager is set; the second stops concurrent
        // callers from each creating one.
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
     * Overridable hook that componentManager invokes at most once per instance, under the lock.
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

        // Runs once the context exists, so injected fields are set before later lifecycle
        // callbacks like onCreate.
        injectIfNeeded();
    }
}
