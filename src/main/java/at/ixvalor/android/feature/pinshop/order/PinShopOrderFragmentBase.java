/*
 * Gives PinShopOrderFragment its Hilt setup: a FragmentComponentManager created lazily once per
 * instance, a host context and a layout inflater wrapped with this fragment, and field injection
 * through PinShopOrderComponent during attach. Both onAttach overloads run the same two steps,
 * wrapping the context first and then injecting, and a null check and a flag keep each step to one
 * run per instance. getContext hands out the wrapper instead of the raw host context.
 */
package at.ixvalor.android.feature.pinshop.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link PinShopOrderFragment} that sets up its Hilt component and injects it.
 */
public abstract class PinShopOrderFragmentBase extends ToolbarFragment implements
        GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read from the Hilt flag when the wrapper is built; if true, getContext keeps returning the old
   * wrapper after the host context turns null.
   */
  private boolean contextReady;

  /**
   * Volatile so the lock-free null check in componentManager never sees a half-built manager
   * written by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the component call, so the second onAttach path, or a repeat after a failing
   * inject, does nothing.
   */
  private boolean injected = false;

  PinShopOrderFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void injectContextIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      PinShopOrderComponent interfaze = (PinShopOrderComponent) generatedComponent();
      // The checked cast throws ClassCastException here if the concrete object is not a
      // PinShopOrderFragment.
      PinShopOrderFragment fragment = ((PinShopOrderFragment) UnsafeCasts.unsafeCast(this));
      interfaze.inject(fragment);
    }
  }

  @Override
  public Context getContext() {
    // After detach, with the flag false this returns null like a plain fragment; with it true the
    // stale wrapper is returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    injectContextIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContextIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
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

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // componentContext is never cleared, so a reattach to an activity other than the one found in
    // the stored wrapper fails this check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext)==activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    inject();
  }
}
