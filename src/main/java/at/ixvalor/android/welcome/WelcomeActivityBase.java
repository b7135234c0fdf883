/*
 * Connects an AppCompatActivity subclass to Hilt. The constructors register a context-available
 * listener that injects the WelcomeActivity through the component of a lazily created
 * ActivityComponentManager; onCreate then hands the ViewModel creation extras to that manager's
 * SavedStateHandleHolder, and onDestroy clears the holder. The same manager also backs the default
 * ViewModel factory.
 */
package at.ixvalor.android.welcome;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WelcomeActivityBase extends AppCompatActivity implements GeneratedComponentManager {
  // Set in onCreate when the application hosts the Hilt components.
  private SavedStateHandleHolder componentHolder;

  // Created lazily by getActivityComponentManager().
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so the listener firing more than once still injects only once; set before the
   * injector call.
   */
  private boolean injected = false;

  WelcomeActivityBase() {
    // Registering in the constructor puts the listener in place before onCreate, where the
    // activity's context becomes available.
    registerContextListener();
  }

  WelcomeActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking; the volatile field plus the inner null check mean
    // createComponentManager runs at most once per activity.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Hands the creation extras to the saved-state holder while it is not yet set up.
  private void injectIfNeeded() {
    // Skipped when the application is not a GeneratedComponentManager; componentHolder then stays
    // null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getActivityComponentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected void inject() {
    // The cast fails unless the component implements WelcomeActivityInjector and this object is a
    // WelcomeActivity.
    if (!injected) {
      injected = true;
      ((WelcomeActivityInjector) generatedComponent()).injectWelcomeActivity((WelcomeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's activity factory so ViewModels for this activity are
    // created through it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, where the context listener has already triggered injection, so
    // holder set-up follows injection.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Local copy of the field; it is null when injectIfNeeded skipped set-up, and then nothing is
    // cleared.
    final SavedStateHandleHolder componentHolder = this.componentHolder;
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }
}
