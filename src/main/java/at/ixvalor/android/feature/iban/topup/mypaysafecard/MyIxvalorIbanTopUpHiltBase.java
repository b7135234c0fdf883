package at.ixvalor.android.feature.iban.topup.mypaysafecard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.ui.components.topup.MyIxvalorBaseTopUpFragment;

/**
 * Base for the top-up screen. It keeps the parent's default constructor and injects the fragment
 * on first attach.
 */
abstract class MyIxvalorIbanTopUpHiltBase extends MyIxvalorBaseTopUpFragment implements ai.b_2 {

  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean contextInjected;

  private volatile yh.f_2 componentManager;

  private final Object componentLock = new Object();

  private void initContextOnce() {
    if (componentContext == null) {
      componentContext = yh.f_2.b(super.getContext(), this);
      contextInjected = uh.a_2.a(super.getContext());
    }
  }

  public final yh.f_2 getComponentManager() {
    if (componentManager == null) {
      // Lazy creation under componentLock. The volatile field keeps other threads from seeing a
      // partly built manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected yh.f_2 createComponentManager() {
    return new yh.f_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is raised first, so a repeated onAttach never reaches the injector again.
      injected = true;
      MyIxvalorIbanTopUpInjector injector = (MyIxvalorIbanTopUpInjector) q();
      injector.injectMyIxvalorIbanTopUp((MyIxvalorIbanTopUpFragment) ai.d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless contextInjected was set. This avoids wrapping a null
    // context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextOnce();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xh.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextOnce();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    // Make sure that the cloned inflater uses the ComponentContext.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        yh.f_2.c(inflater, this));
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This holds on first attach, or when yh.f_2.d of the stored context is this same activity.
    ai.c_2.c(
        componentContext == null
            || yh.f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextOnce();
    injectIfNeeded();
  }
}
