/*
 * Same injection scheme as PinTopUpBaseFragment, but built on ToolbarFragment and injecting
 * through PinTopUpLegacyFragmentInjector. On attach it wraps the host context once, then injects
 * fields once. getContext and the inflater hand out wrapped contexts so that the fragment's
 * component is reachable from lookups and inflated views. The component manager is created lazily
 * under double-checked locking, and attaching to a second, different activity is rejected.
 */
package at.ixvalor.android.pintopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PinTopUpLegacyBaseFragment extends ToolbarFragment
        implements GeneratedComponentManager<Object> {

    PinTopUpLegacyBaseFragment() {
        super();
    }

    private ContextWrapper contextWrapper;

    /**
     * True when the FragmentGetContextFix flag is disabled, which lets getContext return the stale
     * wrapper after the fragment loses its context.
     */
    private boolean contextAvailable;

    /**
     * Volatile so the unlocked read in getComponentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check avoids locking once the manager exists; the second, inside the lock,
        // keeps creation to exactly one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void ensureContext() {
        // Built only on the first call, so later calls keep the first context even if the fragment
        // is reattached.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is flipped before the component call, so only the first call injects.
            injected = true;
            ((PinTopUpLegacyFragmentInjector) generatedComponent())
                    .injectLegacyFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while unattached and the fix flag is not disabled; otherwise it builds
        // the wrapper if needed and returns it.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models resolve through this wrapper, and all others fall through to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Runs after ensureContext so that the wrapper exists when fields are injected; repeated
        // attaches do nothing more.
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context tied to this fragment rather than the bare activity
        // context.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    PinTopUpLegacyBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment moved to a new activity would still carry the old wrapper, so a
        // mismatch throws IllegalStateException here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

}
