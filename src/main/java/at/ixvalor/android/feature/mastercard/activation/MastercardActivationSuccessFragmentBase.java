/*
 * Hilt-style base for the Mastercard activation success fragment, injecting it through
 * MastercardActivationSuccessFragmentInjector from app.activation. The first attach wraps the host
 * context and injects; later attaches only re-check that the same activity is the host. The
 * component manager is built lazily under a lock, and generatedComponent() always delegates to it.
 * Both inflated views and getContext() see a context wrapped for this fragment, and ViewModel
 * creation goes through Hilt's fragment factory over the superclass default.
 */
package at.ixvalor.android.feature.mastercard.activation;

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

import app.activation.MastercardActivationSuccessFragmentInjector;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MastercardActivationSuccessFragmentBase extends ToolbarFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Once true, injectOnce does nothing; it is never reset, so one instance is injected at most
   * once.
   */
  private boolean injected = false;

  MastercardActivationSuccessFragmentBase(int layoutRes) {
    super(layoutRes);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed from the same host context that was just wrapped, and only then; before the first
      // wrap it is false.
      disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      // The cast assumes generatedComponent() returns an object implementing the injector interface.
      MastercardActivationSuccessFragmentInjector injector = ((MastercardActivationSuccessFragmentInjector) generatedComponent());
      injector.inject((MastercardActivationSuccessFragment) UnsafeCasts.unsafeCast(this));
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
    // Hilt's factory takes the default one passed in as its delegate, so ViewModels it does not
    // handle fall back to ToolbarFragment's factory.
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
   * Overridable hook; it runs at most once per instance because componentManager() caches the
   * result.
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
    // Guards against a retained instance: componentContext is still unset on the first attach and
    // must resolve to the attaching activity on any later one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
