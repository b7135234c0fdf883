package at.ixvalor.android.modirum.auth;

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

/**
 * Hilt base of IbanModirumAuthActivity: injects its members once a context is available and gives
 * view-model creation extras to its component.
 */
public abstract class IbanModirumAuthActivityBase extends AppCompatActivity implements GeneratedComponentManager {

  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder injectedViewModelHolder;

  private boolean injected = false;

  // Injects as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectViewModelExtras();
  }

  private void injectViewModelExtras() {
    // Runs only when the application itself provides components. Otherwise the holder stays null
    // and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      injectedViewModelHolder = getActivityComponentManager().getSavedStateHandleHolder();
      // Extras are written only when the holder reports invalid; a valid holder keeps what it
      // already has.
      if (injectedViewModelHolder.isInvalid()) {
        injectedViewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, or when onCreate never set the
    // holder.
    if (injectedViewModelHolder != null) {
      injectedViewModelHolder.clear();
    }
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the volatile field publishes the manager built under the lock, so at
    // most one is created.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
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

  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so the context listener and any direct call inject only
      // once.
      injected = true;
      ((IbanModirumAuthActivityInjector) generatedComponent()).inject(((IbanModirumAuthActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  IbanModirumAuthActivityBase() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    registerContextListener();
  }

  IbanModirumAuthActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }
}
