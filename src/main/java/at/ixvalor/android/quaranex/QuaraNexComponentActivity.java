package at.ixvalor.android.quaranex;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Subclasses must be QuaraNexLinkAccountActivity, or the cast in inject() throws.
 */
public abstract class QuaraNexComponentActivity extends AppCompatActivity implements ai.b_2 {
    private volatile yh.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Registering here, before onCreate, lets injection run while super.onCreate dispatches
     * context-available listeners, so fields are set once it returns.
     */
    QuaraNexComponentActivity() {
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

    private yh.g_2 lifecycleHelper;

    private void initComponentLifecycle() {
        // Skipped unless the application implements ai.b_2; lifecycleHelper then stays null, which
        // onDestroy checks before use.
        if (getApplication() instanceof ai.b_2) {
            lifecycleHelper = componentManager().b();

            if (lifecycleHelper.b()) {
                lifecycleHelper.c(QuaraNexComponentActivity.this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentLifecycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.a();
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final yh.a_2 componentManager() {
        // The field is volatile so this unlocked read sees a fully built manager; the second check
        // inside the lock stops two threads creating two.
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
     * Creates the component manager.
     */
    protected yh.a_2 createComponentManager() {
        return new yh.a_2(this);
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }

    // Inject very early in the activity lifecycle here.
    protected void inject() {
        // The flag keeps a repeated context callback from injecting this instance twice.
        if (!injected) {
            injected = true;
            ((QuaraNexActivityComponent) q()).inject((QuaraNexLinkAccountActivity) ai.d_2.a(this));
        }
    }
}
