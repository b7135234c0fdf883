/*
 * Connects a ToolbarFragment subclass to Hilt. Each onAttach first builds a wrapper around the
 * host context, then injects the TosFragment once through the component of a lazily created
 * FragmentComponentManager. getContext, the cloned layout inflater and the default ViewModel
 * factory all go through that same manager and wrapper.
 */
package at.ixvalor.android.scan2pay.tos;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TosFragmentBase extends ToolbarFragment implements GeneratedComponentManager {
  // Wraps the host context; created on first attach.
  private ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapped context while detached.
  private boolean contextReady;

  // Created lazily by getComponentManager().
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so a later onAttach, or a retry after an injection that threw,
   * never injects again.
   */
  private boolean injected = false;

  TosFragmentBase() {
  }

  TosFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on a private lock: the volatile read skips locking once the manager
    // exists, and the inner check stops two racing threads from each creating one.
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
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initContext() {
    if (componentContext == null) {
      // Needs the host context, which exists after super.onAttach or past getContext's null check;
      // contextReady is set only here, so it stays fixed after the first call.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // Throws ClassCastException unless the component implements TosFragmentInjector and this
    // object really is a TosFragment.
    if (!injected) {
      injected = true;
      ((TosFragmentInjector) generatedComponent()).injectTosFragment((TosFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Reattaching to the same activity passes; a wrapper left from an earlier attach to another
    // activity makes checkState throw IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see the fragment's wrapped context rather than the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Detached without contextReady it returns null like a plain fragment; otherwise the wrapper
    // is created on demand and returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
