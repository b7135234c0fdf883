package at.ixvalor.android.mastercard.paymentauthorization;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingActivity;

import yh.g_2;

/**
 * Base for the payment authorization activity. Dependencies are injected once, when the first
 * context becomes available.
 */
abstract class MasterCardActivityBase<V extends c2.a_2> extends BaseBindingActivity<V> implements ai.b_2 {
  MasterCardActivityBase() {
    registerContextListener();
  }
  // Injects the activity as soon as a context is available.
  private void registerContextListener() {
    // Registered in the constructor so injection runs before subclass code that follows
    // super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() { @Override public void onContextAvailable(Context context) {
      injectActivity();
    }
    });
  }

  private g_2 componentManager;

  private volatile yh.a_2 componentManagerInstance;

  private final Object componentLock = new Object();

  private void retrieveComponentManager() {
    // Only set up when the application implements the same interface. Otherwise componentManager
    // stays null and onDestroy skips it.
    if (getApplication() instanceof ai.b_2) {
      componentManager = getComponentManager().b();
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

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    retrieveComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Read into a local because the field is still null when onCreate found an application without
    // ai.b_2.
    g_2 componentManager = this.componentManager;
    if (componentManager != null) {
      componentManager.a();
    }
  }
  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  public final yh.a_2 getComponentManager() {
    // Double-checked locking. The volatile field publishes the first instance, so
    // createComponentManager runs at most once.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected yh.a_2 createComponentManager() {
    return new yh.a_2(this);
  }
  private boolean injected = false;
  protected void injectActivity() {
    // The flag keeps injection to one call. q() must implement
    // MasterCardPaymentAuthorizationInjector or the cast fails.
    if (!injected) {
      injected = true;
      ((MasterCardPaymentAuthorizationInjector)(q())).injectMasterCardActivity(ai.d_2.a(this));
    }
  }
}
