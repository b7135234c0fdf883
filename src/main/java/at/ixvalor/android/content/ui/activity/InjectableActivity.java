package at.ixvalor.android.content.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import yh.g_2;

/**
 * Base activity that injects its fields exactly once, during super.onCreate, when its context
 * becomes available.
 */
public abstract class InjectableActivity extends AppCompatActivity implements ai.b_2 {

    private final Object componentLock = new Object();
    private volatile yh.a_2 activityComponent;
    // Defines if the Activity was already injected or not
    private boolean injected = false;
    private g_2 componentManager;


    InjectableActivity() {
        super();
        initInjector();
    }

    InjectableActivity(int contentLayoutId) {
        super(contentLayoutId);
        initInjector();
    }

    private void initInjector() {
        // The listener fires inside AppCompatActivity's onCreate, so fields are set before
        // subclass onCreate code reads them.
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
        if (getApplication() instanceof ai.b_2) {
            componentManager = this.componentManager().b();
            if (componentManager.b()) {
                componentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xh.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not an ai.b_2, because inject() only assigns it in
        // that case.
        if (componentManager != null) {
            componentManager.a();
        }
    }

    public final yh.a_2 componentManager() {
        // Double-checked locking; the volatile field makes the created instance visible to other
        // threads.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = createComponentManager();
                }
            }
        }
        return activityComponent;
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }

    /**
     * Overridable factory, called at most once and only under componentLock.
     */
    protected yh.a_2 createComponentManager() {
        return new yh.a_2(this);
    }

    protected void injectOnce() {
        // Guards against a second injection if the context listener fires again.
        if (!injected) {
            injected = true;
            ((InformationActivityInjector) q()).injectInformationActivity((InformationActivity) ai.d_2.a(this));
        }
    }
}
