package at.ixvalor.android.feature.iban.subscriptionplan;

import ai.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import base.BaseLayoutFragment;

/**
 * Base for the subscription plan screen. It passes the layout id up and injects the fragment once
 * it is attached.
 */
abstract class ChooseSubscriptionPlanHiltBase extends BaseLayoutFragment implements ai.b_2 {

  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean contextInjected;

  private volatile yh.f_2 componentManager;

  private final Object componentLock = new Object();

  ChooseSubscriptionPlanHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextOnce() {
    if (componentContext == null) {
      componentContext = yh.f_2.b(super.getContext(), this);
      contextInjected = uh.a_2.a(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is marked first, so whichever onAttach overload runs second skips injection.
      injected = true;
      ChooseSubscriptionPlanInjector injector = (ChooseSubscriptionPlanInjector) q();
      injector.injectChooseSubscriptionPlan((ChooseSubscriptionPlanFragment) d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and no contextInjected flag, this returns null rather than wrapping
    // null.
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

  public final yh.f_2 getComponentManager() {
    if (componentManager == null) {
      // Only the first caller creates the manager. The volatile field publishes it safely to other
      // threads.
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

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This passes on first attach, or when yh.f_2.d of the stored context matches this activity.
    ai.c_2.c(
        componentContext == null
            || yh.f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextOnce();
    injectIfNeeded();
  }
}
