/*
 * Base fragment that supplies the debit cards details screen with Hilt injection. A
 * FragmentComponentManager is built lazily with double-checked locking, and its component, cast to
 * DebitCardsDetailsInjector, injects the concrete fragment once per instance. The host context is
 * wrapped once for getContext, while each layout inflater gets its own wrapper.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import at.ixvalor.android.core.common.navigation.ToolbarFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DebitCardsDetailsFragmentBase extends ToolbarFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean fallbackContextEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * One-shot guard shared by both onAttach overloads.
   */
  private boolean injected = false;

  DebitCardsDetailsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Before the first attach super.getContext() is null and the flag is still false, so this
    // returns null.
    if (super.getContext() == null && !fallbackContextEnabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set alongside the wrapper; when true, the check above lets the stored wrapper be returned
      // once the base context is gone.
      fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragmentOnce() {
    if (!injected) {
      // Casts the component to DebitCardsDetailsInjector and the fragment to the type that
      // interface expects.
      injected = true;
      ((DebitCardsDetailsInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragmentOnce();
  }

  /**
   * Each call clones the inflater around a new component wrapper rather than componentContext.
   */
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
    if (componentManager == null) {
      // Entered only by callers that saw null without the lock.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected hook; an override decides which manager the lazy getter stores.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Guards against a reattach to a different activity: the existing wrapper's activity must
    // match.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragmentOnce();
  }
}
