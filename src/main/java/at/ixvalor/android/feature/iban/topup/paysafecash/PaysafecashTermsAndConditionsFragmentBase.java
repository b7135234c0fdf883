/*
 * Hilt-style base for the terms-and-conditions fragment. On attach it wraps the host context and
 * injects the concrete fragment through a component that componentManager() creates lazily. Either
 * onAttach overload may run first, and each calls initializeComponentContext and then injectOnce.
 * The null check on componentContext and the injected flag make repeat calls do nothing.
 * getContext() returns the wrapped context, and onAttach(Activity) checks it against the new
 * activity.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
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

public abstract class PaysafecashTermsAndConditionsFragmentBase extends ToolbarFragment implements GeneratedComponentManager {
  /**
   * Built on the first attach and never cleared, so a later attach to a different activity trips
   * the check in onAttach(Activity).
   */
  private ContextWrapper componentContext;

  /**
   * Stays false until the context is first wrapped, so before attach getContext() returns null
   * rather than wrapping a null context.
   */
  private boolean disableContextFix;

  /**
   * Volatile so that a manager published under componentLock is seen fully built by threads that
   * skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  PaysafecashTermsAndConditionsFragmentBase(int layoutRes) {
    super(layoutRes);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so a failed cast or injection is not retried on the next attach.
      injected = true;
      // This cast fails unless the object returned by generatedComponent() implements this injector interface.
      PaysafecashTermsAndConditionsInjector injector = ((PaysafecashTermsAndConditionsInjector) generatedComponent());
      injector.injectTermsAndConditions((PaysafecashTermsAndConditionsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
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

  /**
   * Double-checked creation: the outer read avoids locking once the manager exists, and the inner
   * one stops two racing threads from each building one.
   */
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
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
