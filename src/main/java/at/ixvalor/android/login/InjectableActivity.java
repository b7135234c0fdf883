/*
 * Base for LoginActivity that ties Hilt-style injection into the activity lifecycle. A
 * context-available listener registered in the constructor calls inject. inject fetches the
 * generated component through a lazily created ActivityComponentManager, casts it to
 * LoginActivityComponent and injects this activity as a LoginActivity. In onCreate it takes the
 * SavedStateHandleHolder from the manager when the application is itself a generated component
 * manager, and onDestroy clears that holder. The default view-model factory is wrapped by Hilt's
 * DefaultViewModelFactories.
 */
package at.ixvalor.android.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableActivity<V extends ViewBinding> extends BaseBindingActivity<V>
    implements GeneratedComponentManager<Object> {

    /**
     * volatile so that the double-checked locking in getComponentManager hands a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder lifecycleComponent;
    /**
     * Guards inject so that a second context-available callback does not inject twice.
     */
    private boolean injected = false;

    InjectableActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Without a generated application component the holder stays null, and onDestroy then
        // skips clearing it.
        boolean hiltAppHost = getApplication() instanceof GeneratedComponentManager;
        if (hiltAppHost) {
            ActivityComponentManager componentManager = getComponentManager();
            lifecycleComponent = componentManager.getSavedStateHandleHolder();
            if (lifecycleComponent.isInvalid()) {
                lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected void inject() {
        boolean shouldInject = !injected;
        if (shouldInject) {
            injected = true;
            // The casts throw ClassCastException unless this object is a LoginActivity and the
            // component implements LoginActivityComponent.
            LoginActivityComponent component = (LoginActivityComponent) generatedComponent();
            component.injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        boolean hasLifecycleComponent = lifecycleComponent != null;
        if (hasLifecycleComponent) {
            lifecycleComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                boolean componentMissing = cachedComponentManager == null;
                if (componentMissing) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
