/*
 * Hilt base for this top-up screen, extending MyIxvalorBaseTopUpFragment, which it builds through
 * the superclass's no-argument constructor since it declares none. Attaching stores a
 * component-aware wrapper of the host context once, then injects the concrete
 * MyIxvalorIbanTopUpFragment after casting the component to MyIxvalorIbanTopUpInjector. The lazily
 * created FragmentComponentManager supplies that component. getContext, the cloned inflater and
 * the default view model factory hand the same component to code, views and view models.
 */
package at.ixvalor.android.feature.iban.topup.mypaysafecard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.ui.components.topup.MyIxvalorBaseTopUpFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MyIxvalorIbanTopUpHiltBase extends MyIxvalorBaseTopUpFragment implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Ensures injection runs once even if onAttach(Context) and onAttach(Activity) both run.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled; true lets getContext keep
   * returning the cached wrapper after detach.
   */
  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * The wrapper is created on the first call only, so it stays bound to the first host.
   */
  private void initContextOnce() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Volatile field plus a second check under componentLock: racing threads share one manager,
    // and later calls avoid the lock.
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
   * Protected so a subclass can supply a different manager; getComponentManager calls it at most
   * once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      MyIxvalorIbanTopUpInjector injector = (MyIxvalorIbanTopUpInjector) generatedComponent();
      injector.injectMyIxvalorIbanTopUp((MyIxvalorIbanTopUpFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a raw context, null is returned unless contextInjected permits the cached wrapper.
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
    // super.onAttach comes first so super.getContext() is available to wrap.
    super.onAttach(context);
    initContextOnce();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    // Make sure that the cloned inflater uses the ComponentContext.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This holds on first attach, or when FragmentComponentManager.findActivity of the stored context is this same activity.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Comes after the check so it compares the wrapper kept from a previous attach with the new
    // activity.
    initContextOnce();
    injectIfNeeded();
  }
}
