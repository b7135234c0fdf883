/*
 * Hooks Hilt injection into a ToolbarFragment. On attach, the host context is wrapped once and the
 * lazily created component injects the concrete ReportCardIssueFragment at most once. getContext
 * and the cloned layout inflater both expose wrappers tied to this fragment's component, and view
 * models are obtained through Hilt's fragment factory. A second attach to a different activity
 * fails a state check.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ReportCardIssueFragmentBase extends ToolbarFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before inject runs, so repeat attaches, and calls after a throwing inject, never inject
   * again.
   */
  private boolean injected = false;

  ReportCardIssueFragmentBase(int layoutId) {
    super(layoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The unchecked cast relies on the concrete object being a ReportCardIssueFragment.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ReportCardIssueInjector) generatedComponent()).inject(((ReportCardIssueFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, report no context unless the context fix is disabled
    if (super.getContext() ==  null && !contextInjected) {
      return null;
    }
    // initComponentContext builds the wrapper only once, so every later call returns the same
    // object.
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach must come first so super.getContext() returns the host that
    // initComponentContext wraps.
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on componentLock over a volatile field: racing threads create at most
    // one manager.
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
   * Creates the component manager. This method can be overridden to change the behavior of the component
   * returned from {@link #generatedComponent()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A null wrapper means first attach; otherwise the stored wrapper's activity must be this one,
    // or checkState throws IllegalStateException.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // On a repeat attach to the same activity the wrapper stays and injectOnce does nothing, so
    // both onAttach overloads may run.
    initComponentContext();
    injectOnce();
  }
}
