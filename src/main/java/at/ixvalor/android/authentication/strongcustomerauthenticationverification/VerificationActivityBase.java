package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingActivity;

public abstract class VerificationActivityBase<V extends c2.a_2>
        extends BaseBindingActivity<V>
        implements ai.b_2 {
    private final java.lang.Object componentLock = new java.lang.Object();
    private volatile yh.a_2 componentManager;

    private boolean injected = false;
    private yh.g_2 viewModelComponentHolder;

    /**
     * The listener is registered at construction so it exists before the context becomes
     * available.
     */
    VerificationActivityBase() {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Skipped unless the application implements ai.b_2; viewModelComponentHolder then stays null,
     * which onDestroy checks.
     */
    private void setupSavedStateHandle(){
        if (!(getApplication() instanceof ai.b_2)) {
            return;
        }
        viewModelComponentHolder = getComponentManager().b();
        if(viewModelComponentHolder.b()){
            viewModelComponentHolder.c(getDefaultViewModelCreationExtras());
        }
    }


    /**
     * The flag keeps repeated context callbacks from injecting more than once.
     */
    protected void injectActivity() {
        if (injected) { return; }
        injected = true;
        ((VerificationActivityInjector) q()).inject((VerificationActivity) ai.d_2.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xh.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setup returned early or never ran.
        if(viewModelComponentHolder == null) return;

        viewModelComponentHolder.a();
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensure createComponentManager runs
     * once per activity.
     */
    public final yh.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected yh.a_2 createComponentManager() {
        return new yh.a_2(this);
    }
}
