package at.ixvalor.android;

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

public abstract class BaseActivity
    extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

  private SavedStateHandleHolder viewModelComponentManager;
  /**
   * Locking on a private object keeps outside code that synchronizes on the activity from
   * contending with component creation.
   */
  private final Object lock = new Object();
  /**
   * Volatile so the unsynchronized first read in getActivityComponentManager sees a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  // True once injection has been attempted.
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend BaseActivity.
   */
  BaseActivity() {
      registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
            // The qualified this is needed inside the anonymous listener. Calling the protected
            // inject() means subclass overrides are the ones that run.
            BaseActivity.this.inject();
        }
        });
  }

  private void injectIfNeeded() {
      // When the application does not implement GeneratedComponentManager, viewModelComponentManager stays null and
      // onDestroy skips it.
      if (getApplication() instanceof GeneratedComponentManager) {
          viewModelComponentManager = getActivityComponentManager().getSavedStateHandleHolder();
          if (viewModelComponentManager.isInvalid()) {
              viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
          }
      }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories
            .getActivityFactory(
                this,
                delegate);
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate. AndroidX dispatches the context-available callback during
      // onCreate, so inject() has already run at this point.
      injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
      super.onDestroy();
      // Null when the application is not GeneratedComponentManager, or when injectIfNeeded was never reached.
      if (viewModelComponentManager != null) {
        viewModelComponentManager.clear();
      }
  }

  /**
   * Returns the activity component manager, creating it on first use.
   */
  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: createActivityComponentManager runs at most once per activity, even
    // if several threads ask at the same time.
    if (activityComponentManager == null) {
      synchronized (lock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }

    return activityComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  /**
   * Subclasses may override this. It is called at most once per instance, while holding lock.
   */
  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a failed injection is not retried. If generatedComponent() does not
      // return a LauncherActivityInjector, the cast throws ClassCastException.
      injected = true;
      ((LauncherActivityInjector) generatedComponent())
          .injectLauncherActivity(
              (LauncherActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
