/*
 * Gives PinTopUpActivity Hilt injection. The constructor registers a context-available listener
 * that injects fields once through the activity component, cast to PinTopUpActivityInjector. The
 * component comes from a lazily created ActivityComponentManager that is shared by every later
 * call. After super.onCreate, onCreate links a SavedStateHandleHolder when the application is a
 * component manager, and onDestroy clears it. View models are created through Hilt's factory,
 * which wraps the default factory.
 */
package at.ixvalor.android.pintopup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class PinTopUpBaseActivity<V extends ViewBinding> extends BaseBindingActivity<V>
        implements GeneratedComponentManager<Object> {

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. By then the context listener has fired, so the fields are
        // already injected.
        setupLifecycleComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a GeneratedComponentManager, so this
        // check avoids a NullPointerException.
        if (lifecycleHelper != null) {
            lifecycleHelper.clear();
        }
    }

    /**
     * Volatile so that double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set only by setupLifecycleComponent and cleared in onDestroy.
     */
    private SavedStateHandleHolder lifecycleHelper = null;

    private boolean injected = false;

    PinTopUpBaseActivity() {
        super();
        // Registering in the constructor makes injection happen as soon as a context exists, ahead
        // of onCreate code that uses injected fields.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    /** Sets up the saved state handle holder if the application is a component manager. */
    private void setupLifecycleComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet. Supplying the default view model
            // extras lets it create SavedStateHandles.
            if (lifecycleHelper.isInvalid()) {
                lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Injects the Activity once and only once. This should be called inside the {@code
     * OnContextAvailableListener}
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a repeated or reentrant call is a no-op rather
            // than a second injection.
            injected = true;
            ((PinTopUpActivityInjector)generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the Hilt view model factory wrapping the default one. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models that Hilt knows are built by Hilt; all others go to the wrapped default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable so a subclass can supply a different manager; getComponentManager calls it at
     * most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists,
        // and the second check stops two threads creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
