package at.ixvalor.android.feature.iban.deliveryaddress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import ui.BaseFragment;

/**
 * Base for ChooseDeliveryAddressFragment. It holds the wrapped context and the lazily built
 * component, and injects on attach.
 */
abstract class Hilt_ChooseDeliveryAddressFragment extends BaseFragment implements ai.b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private volatile yh.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ChooseDeliveryAddressFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call sets both fields. Later calls leave them untouched.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = yh.f_2.b(super.getContext(), this);
      disableGetContext = uh.a_2.a(super.getContext());
    }
  }

  /**
   * The flag goes up before injecting, so fields are filled once even though both onAttach
   * overloads run.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChooseDeliveryAddressFragmentComponent) q()).inject((ChooseDeliveryAddressFragment) ai.d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached this yields null, unless the flag from the first attach disables that.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(yh.f_2.c(inflater, this));
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  /**
   * The volatile field plus the lock let at most one manager be built, and it is never seen
   * half-built.
   */
  public final yh.f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is kept for the fragment's life, so attaching to another activity trips this
    // check.
    ai.c_2.c(componentContext == null || yh.f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
