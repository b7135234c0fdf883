/*
 * Base activity that wires Hilt injection into AppToAppVerificationActivity. The constructor
 * registers a context-available listener, so inject() runs once the activity has a context;
 * inject() casts the component from generatedComponent() to AppToAppComponent and injects this
 * activity as an AppToAppVerificationActivity. The ActivityComponentManager is created lazily by
 * componentManager() and is shared by injection, the SavedStateHandleHolder setup in onCreate and
 * its clearing in onDestroy.
 */
package at.ixvalor.android.googlepay;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AppToAppComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked null check in componentManager() sees a fully built manager
     * that another thread created.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() a one-shot call, even if the context-available callback fires more than once.
     */
    private boolean injected = false;

    AppToAppComponentActivity() {
        // The listener is added before any lifecycle callback runs, so it is in place when the
        // context first becomes available.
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

    private SavedStateHandleHolder lifecycleHelper;

    private void initComponentLifecycle() {
        // Skipped unless the application implements GeneratedComponentManager; lifecycleHelper then stays null, which
        // onDestroy checks before use.
        if (getApplication() instanceof GeneratedComponentManager) {
            // This call creates the component manager if injection has not already done so.
            lifecycleHelper = componentManager().getSavedStateHandleHolder();

            // Only an invalid holder is given the default ViewModel creation extras; a holder that
            // is already valid keeps the extras it has.
            if (lifecycleHelper.isInvalid()) {
                lifecycleHelper.setExtras(AppToAppComponentActivity.this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through this activity's default provider go through Hilt's activity
        // factory, with the superclass factory passed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
            lifecycleHelper.clear();
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The second null check inside the lock stops a thread that waited on the lock
                    // from replacing a manager that another thread has just created.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        // Subclasses may override this to supply a different manager; componentManager() calls it
        // at most once per instance.
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The object returned here is what inject() casts to AppToAppComponent.
        return componentManager().generatedComponent();
    }

    // Inject very early in the activity lifecycle here.
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call that re-enters during injection does not
            // inject a second time.
            injected = true;
            ((AppToAppComponent) generatedComponent()).inject((AppToAppVerificationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
