/*
 * Hilt base for the subscription plan screen, built on ToolbarFragment. Attaching wraps the host
 * context once and then injects the concrete ChooseSubscriptionPlanFragment through the component,
 * cast to ChooseSubscriptionPlanInjector. The component manager is created lazily under a lock and
 * shared by every generatedComponent call. getContext, the cloned layout inflater and the default
 * view model factory all expose that component, so views and view models resolve dependencies from
 * the same place.
 */
package at.ixvalor.android.feature.iban.subscriptionplan;

import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ChooseSubscriptionPlanHiltBase extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Set before the component is fetched, so a repeated attach skips injection.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled; if true, getContext keeps
   * returning the cached wrapper once the fragment is detached.
   */
  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Forwards the layout id to ToolbarFragment; being package-private, only classes in this package
   * can subclass.
   */
  ChooseSubscriptionPlanHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The null check makes this a one-time step; later calls leave the first wrapper in place.
   */
  private void initContextOnce() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ChooseSubscriptionPlanInjector injector = (ChooseSubscriptionPlanInjector) generatedComponent();
      injector.injectChooseSubscriptionPlan((ChooseSubscriptionPlanFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment has no raw context, so null is returned unless contextInjected allows
    // the cached wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextOnce();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach must come first, otherwise super.getContext() would still be null when
    // wrapped.
    super.onAttach(context);
    initContextOnce();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    // Make sure that the cloned inflater uses the ComponentContext.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater, so views it inflates find this fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile read skips the lock once the manager exists; the second check inside the lock
    // keeps a single instance when threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This passes on first attach, or when FragmentComponentManager.findActivity of the stored context matches this activity.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Follows the check so the comparison uses the wrapper stored by an earlier attach, not one
    // built just now.
    initContextOnce();
    injectIfNeeded();
  }
}
