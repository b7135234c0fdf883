package at.ixvalor.android.calmefen.ui.activity.feedback;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class CalmeFenFeedbackHiltActivity extends AppCompatActivity implements ai.b_2 {
    private volatile yh.a_2 component;

    private final Object componentLock = new Object();

    private boolean injected = false;
    private yh.g_2 activityComponentManager;

    /**
     * Injection is tied to context availability, so it runs inside super.onCreate, before the rest
     * of onCreate uses injected fields.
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
        if (getApplication() instanceof ai.b_2) {
            activityComponentManager = componentInstance().b();
            if (activityComponentManager.b()) {
                activityComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xh.a_2.a(this, super.getDefaultViewModelProviderFactory());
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

        // This stays null when the application does not implement ai.b_2, because injectIfNeeded
        // then never assigns it.
        if (activityComponentManager != null) {
            activityComponentManager.a();
        }
    }

    public final yh.a_2 componentInstance() {
        if (this.component == null) {
            // The volatile field plus the lock give exactly one component, even when several
            // threads ask for it at once.
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    @Override
    public final Object q() {
        return componentInstance().q();
    }

    protected yh.a_2 createComponent() {
        return new yh.a_2(this);
    }

    protected void injectActivity() {
        // The flag limits injection to a single run, even if the context becomes available again.
        if (!injected) {
            injected = true;
            ((FeedbackActivityInjector) q())
                    .inject((CalmeFenTopUpFeedbackActivity) ai.d_2.a(this));
        }
    }
}
