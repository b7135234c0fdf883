/*
 * Base activity that wires dependency injection for the top-up feedback activity. The constructor
 * registers a context listener that calls injectActivity, which casts the lazily created component
 * to FeedbackActivityInjector and injects at most once per instance. When the application is
 * itself a GeneratedComponentManager, onCreate fetches the SavedStateHandleHolder and gives it the
 * default view-model creation extras, and onDestroy clears that holder. The component manager is
 * created on first use with double-checked locking, and view models go through a factory that
 * wraps the default one.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback;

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

public abstract class CalmeFenFeedbackHiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in componentInstance sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager component;

    private final Object componentLock = new Object();

    /**
     * Guards injectActivity, so a repeated context callback does not inject a second time.
     */
    private boolean injected = false;
    private SavedStateHandleHolder activityComponentManager;

    /**
     * Package-private, so subclasses must live in this package.
     */
    CalmeFenFeedbackHiltActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponentManager = componentInstance().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that already
            // has extras is left as it is.
            if (activityComponentManager.isInvalid()) {
                activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This stays null when the application does not implement GeneratedComponentManager, because injectIfNeeded
        // then never assigns it.
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    public final ActivityComponentManager componentInstance() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    @Override
    public final Object generatedComponent() {
        return componentInstance().generatedComponent();
    }

    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((FeedbackActivityInjector) generatedComponent())
                    .inject((CalmeFenTopUpFeedbackActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
