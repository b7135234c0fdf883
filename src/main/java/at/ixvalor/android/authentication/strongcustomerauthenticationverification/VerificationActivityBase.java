/*
 * Base activity that injects the concrete VerificationActivity through a generated component and
 * exposes that component. The constructor registers a listener, so injection runs once a context
 * becomes available. The component manager is created lazily and only once. onCreate then fetches
 * the saved-state holder, and onDestroy clears it.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class VerificationActivityBase<V extends ViewBinding>
        extends BaseBindingActivity<V>
        implements GeneratedComponentManager<Object> {
    /**
     * Guards creation of componentManager; the volatile field lets later reads skip the lock.
     */
    private final java.lang.Object componentLock = new java.lang.Object();
    private volatile ActivityComponentManager componentManager;

    /**
     * Keeps injection to one run even if injectActivity is reached more than once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder viewModelComponentHolder;

    VerificationActivityBase() {
        super();
        registerInjectionListener();
    }

    /**
     * Called from the constructor, so every instance injects itself without subclasses doing
     * anything.
     */
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Skipped unless the application implements GeneratedComponentManager; viewModelComponentHolder
     * then stays null, which onDestroy checks.
     */
    private void setupSavedStateHandle(){
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        // Only an invalid holder receives the default creation extras; a valid one keeps what it
        // has.
        viewModelComponentHolder = getComponentManager().getSavedStateHandleHolder();
        if(viewModelComponentHolder.isInvalid()){
            viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }


    /**
     * The flag is set before inject, so a re-entrant call returns early. The casts assume this is
     * a VerificationActivity and that the component implements VerificationActivityInjector;
     * otherwise a ClassCastException is thrown.
     */
    protected void injectActivity() {
        if (injected) { return; }
        injected = true;
        ((VerificationActivityInjector) generatedComponent()).inject((VerificationActivity) UnsafeCasts.unsafeCast(this));
    }

    /**
     * Wraps the default factory with Hilt's activity factory, keeping the default factory as the
     * fallback.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the holder set here is released in onDestroy.
        setupSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a GeneratedComponentManager.
        if(viewModelComponentHolder == null) return;

        viewModelComponentHolder.clear();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the second check inside the lock stops two threads from each
     * creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that getComponentManager calls at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
