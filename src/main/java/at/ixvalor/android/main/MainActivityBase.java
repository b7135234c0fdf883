/*
 * Sets up Dagger Hilt injection for the main activity. The constructor registers a context
 * listener, and androidx fires it during super.onCreate, so injectActivity casts the component
 * from generatedComponent to MainActivityInjector before retrieveComponentManager runs.
 * getComponentManager lazily creates a single ActivityComponentManager that both steps share.
 * onCreate takes its SavedStateHandleHolder only when the application implements
 * GeneratedComponentManager, and onDestroy clears that holder.
 */
package at.ixvalor.android.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MainActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
  MainActivityBase() {
    registerContextListener();
  }
  // Injects the activity as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() { @Override public void onContextAvailable(Context context) {
      injectActivity();
    }
    });
  }

  /**
   * Stays null unless onCreate saw an application that implements GeneratedComponentManager.
   */
  private SavedStateHandleHolder componentManager;

  /**
   * volatile lets the unlocked first check in getComponentManager see a manager fully published by
   * another thread.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Needs a valid component manager, so it runs after super.onCreate; extras are set only while
   * the holder reports itself invalid.
   */
  private void retrieveComponentManager() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate that Hilt's activity factory wraps.
    return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    retrieveComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Read into a local because the field is still null when onCreate found an application without
    // GeneratedComponentManager.
    SavedStateHandleHolder componentManager = this.componentManager;
    if (componentManager != null) {
      componentManager.clear();
    }
  }
  /**
   * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
   * check stops two threads that both saw null from creating two.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * A subclass may override this; with this default, getComponentManager calls it only once per
   * activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  /**
   * Plain field, set before the injection call so a repeated or nested call does nothing.
   */
  private boolean injected = false;
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((MainActivityInjector)(generatedComponent())).injectMainActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
