/*
 * Base fragment that adds Hilt injection to a ToolbarFragment and injects it once as a
 * PaymentInfoFragment. Each attach callback first builds a component-aware wrapper around the host
 * context, then asks a lazily created FragmentComponentManager for the component and injects.
 * getContext returns that wrapper, and onGetLayoutInflater clones the inflater around a wrapper,
 * so lookups and views see the same component. ViewModel creation is routed through Hilt's
 * fragment factory. Because injection needs the wrapper, each onAttach overload initializes it
 * before calling inject.
 */
package at.ixvalor.android.scan2pay.info;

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

public abstract class InjectablePaymentInfoFragment extends ToolbarFragment implements GeneratedComponentManager {

  /**
   * Null until the first attach; after that it is kept for the life of the instance and returned
   * by getContext.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the host context together with the wrapper; when true, getContext returns the
   * wrapper even when the fragment has no host context.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Runs member injection only once per instance.
  protected void inject() {
    if (!injected) {
      // Setting the flag before the component call keeps a re-entrant attach from injecting the
      // fragment a second time.
      injected = true;
      ((PaymentInfoFragmentComponent) generatedComponent()).inject(((PaymentInfoFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // With no host context, for example after detach, null is returned unless the fix flag is
    // disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt build ViewModels requested from this fragment, with the default factory passed in
    // as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated with the returned inflater get a component-aware context, so they can resolve
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile field plus a second check under the lock gives one manager per fragment, even
    // when several threads ask at once.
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
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be attached again to a different activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // Calling both attach overloads is harmless: the wrapper is built only once and the injected
    // flag blocks a repeat injection.
    initializeComponentContext();
    inject();
  }

  InjectablePaymentInfoFragment() {}

  InjectablePaymentInfoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
