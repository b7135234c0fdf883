/*
 * Hilt-style base for the enter-activation-code fragment. It wraps the host context on attach and
 * injects EnterActivationCodeFragment through EnterActivationCodeInjector, taken from the lazily
 * built component. Each onAttach overload calls super first, then sets up the context, then
 * injects. getContext(), onGetLayoutInflater and the retained-instance check all depend on the
 * single wrapper stored in componentContext.
 */
package at.ixvalor.android.feature.mastercard.activation.entercode;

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

public abstract class EnterActivationCodeFragmentBase extends ToolbarFragment implements GeneratedComponentManager {
  /**
   * One wrapper per instance: assigned only while null and never replaced.
   */
  private ContextWrapper componentContext;

  private boolean disableContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  EnterActivationCodeFragmentBase(int layoutRes) {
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
      // Marked before the cast, so an exception there leaves the fragment uninjected, with no
      // retry on later attaches.
      injected = true;
      EnterActivationCodeInjector injector = ((EnterActivationCodeInjector) generatedComponent());
      // This cast fails unless generatedComponent() returns an EnterActivationCodeInjector.
      injector.injectEnterActivationCode((EnterActivationCodeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // Short-circuits before any wrapping, so with the fix enabled, calling getContext() while
    // detached does not create componentContext.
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
    // Clones the inflater so that views built for this fragment use a context wrapped with it
    // rather than the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Two null checks around the lock: the outer one avoids synchronizing after creation, and the
   * inner one stops a racing thread from replacing the manager.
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
    // On the first attach componentContext is still null and this passes; afterwards the wrapped
    // context must point to the same activity, or checkState throws.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
