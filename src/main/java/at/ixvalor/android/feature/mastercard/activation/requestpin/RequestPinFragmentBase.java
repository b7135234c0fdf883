/*
 * Hilt-style base for the request-PIN fragment. The first attach wraps the host context and hands
 * the concrete RequestPinFragment to RequestPinInjector, obtained from a component built on first
 * use. Both onAttach overloads share that path, with guards so the wrapper is made once and
 * injection runs once. The stored wrapper feeds getContext() and the check that rejects
 * reattaching to a different activity.
 */
package at.ixvalor.android.feature.mastercard.activation.requestpin;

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

public abstract class RequestPinFragmentBase extends ToolbarFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Per-instance guard for injectOnce; it is true from the start of the first injection onward.
   */
  private boolean injected = false;

  RequestPinFragmentBase(int layoutRes) {
    super(layoutRes);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only alongside the first wrap, using the current host context.
      disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      // The object from generatedComponent() must implement RequestPinInjector.
      RequestPinInjector injector = ((RequestPinInjector) generatedComponent());
      injector.injectRequestPin((RequestPinFragment) UnsafeCasts.unsafeCast(this));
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
    // Hilt's fragment factory receives the superclass default as its delegate.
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
    // Final, so subclasses cannot bypass the cached manager; each call goes through the single
    // manager from componentManager().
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

  /**
   * Called at most once per instance, inside componentLock, the first time componentManager()
   * finds no manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Reads componentContext before it is initialized here, so only a reattach compares
    // activities; a different activity makes checkState throw.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
