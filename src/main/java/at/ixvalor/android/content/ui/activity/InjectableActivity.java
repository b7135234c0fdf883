/*
 * A base activity that hooks Hilt field injection into the activity lifecycle. The constructors
 * register a context-available listener that calls injectOnce. androidx fires that listener at the
 * start of ComponentActivity.onCreate, so fields are filled before code that follows
 * super.onCreate. injectOnce asks the lazily built ActivityComponentManager for its generated
 * component, which fills an InformationActivity's fields. onCreate then gives the
 * SavedStateHandleHolder the default view model creation extras, and onDestroy clears the holder.
 * generatedComponent and the view model factory both go through the one shared manager.
 */
package at.ixvalor.android.content.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();
    /**
     * Built lazily by componentManager. It is volatile so that the unlocked first null check sees
     * a fully published instance.
     */
    private volatile ActivityComponentManager activityComponent;
    // Defines if the Activity was already injected or not
    private boolean injected = false;
    private SavedStateHandleHolder componentManager;


    InjectableActivity() {
        super();
        initInjector();
    }

    InjectableActivity(int contentLayoutId) {
        super(contentLayoutId);
        initInjector();
    }

    /**
     * Both constructors call this, so every instance registers the listener before the framework
     * can make its context available.
     */
    private void initInjector() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                }
        );
    }

    // Hands the default creation extras to the holder while it is not yet set up
    private void inject() {
        // Only a Hilt-generated application can supply the holder; with any other application type
        // the holder setup is skipped entirely.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = this.componentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory, which keeps the superclass
        // factory as the fallback for view models Hilt does not create.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // By this point the context listener has already injected the fields, and componentManager
        // returns the same manager that was built then.
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a GeneratedComponentManager, because inject() only assigns it in
        // that case.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        if (activityComponent == null) {
            // Double-checked locking. The second null check inside the lock stops two threads that
            // both passed the first check from each creating a manager.
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = createComponentManager();
                }
            }
        }
        return activityComponent;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Subclasses may override this to supply another manager. componentManager calls it at most
     * once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        // The injected flag turns repeated calls into no-ops. The cast requires the runtime object
        // to be an InformationActivity and throws ClassCastException otherwise.
        if (!injected) {
            injected = true;
            ((InformationActivityInjector) generatedComponent()).injectInformationActivity((InformationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
