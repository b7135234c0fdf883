package at.ixvalor.android.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingActivity;
import yh.g_2;

abstract class InjectableActivity<V extends c2.a_2> extends BaseBindingActivity<V>
    implements ai.b_2 {

    /**
     * volatile together with the lock gives double-checked creation, so createComponentManager
     * runs only once across threads.
     */
    private volatile yh.a_2 cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private g_2 lifecycleComponent;
    private boolean injected = false;

    InjectableActivity() {
        // Registered in the constructor, so inject runs when the context becomes available, inside
        // super.onCreate.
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
        // The lifecycle component is set up only when the application implements the same
        // interface as this activity.
        boolean hiltAppHost = getApplication() instanceof ai.b_2;
        if (hiltAppHost) {
            yh.a_2 componentManager = getComponentManager();
            lifecycleComponent = componentManager.b();
            if (lifecycleComponent.b()) {
                lifecycleComponent.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected void inject() {
        // The flag stops repeated context callbacks from injecting a second time.
        boolean shouldInject = !injected;
        if (shouldInject) {
            injected = true;
            LoginActivityComponent component = (LoginActivityComponent) q();
            // The cast means LoginActivity must be the only subclass; any other throws
            // ClassCastException.
            component.injectLoginActivity((LoginActivity) ai.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injection has already happened by this point.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application check in injectIfNeeded failed, so there is nothing to
        // release.
        boolean hasLifecycleComponent = lifecycleComponent != null;
        if (hasLifecycleComponent) {
            lifecycleComponent.a();
        }
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    public final yh.a_2 getComponentManager() {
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

    protected yh.a_2 createComponentManager() {
        return new yh.a_2(this);
    }
}
