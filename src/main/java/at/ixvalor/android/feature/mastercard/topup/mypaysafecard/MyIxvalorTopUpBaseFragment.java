/*
 * Gives MyIxvalorMastercardTopUpFragment Hilt injection on top of MyIxvalorBaseTopUpFragment.
 * Either onAttach overload wraps the host context through FragmentComponentManager, then injects
 * once through the MyIxvalorTopUpInjector from a lazily built component. getContext, the layout
 * inflater and the default ViewModel factory all return Hilt-aware objects. The wrapper,
 * contextReady, componentManager and injected fields hold state between calls. Reattaching to a
 * different activity fails the check in onAttach(Activity).
 */
package at.ixvalor.android.feature.mastercard.topup.mypaysafecard;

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

public abstract class MyIxvalorTopUpBaseFragment extends MyIxvalorBaseTopUpFragment implements
    dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Only the first call creates the wrapper; contextReady is set in the same step and never
   * changes afterwards, since the wrapper is never reset.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before inject, so any later onAttach skips it. Either cast throws ClassCastException
      // if the component or this object has another type.
      injected = true;
      ((MyIxvalorTopUpInjector) generatedComponent()).inject((MyIxvalorMastercardTopUpFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only while detached with contextReady false. contextReady is true only after the
    // wrapper was built, so detached calls then get the kept wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass default factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  // Clones the inflater so that it inflates with the component manager's context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if ( componentManager == null) {
      // Double-checked locking on the volatile field guarantees a single createComponentManager
      // call under concurrent access.
      synchronized (componentLock) {
        if ( componentManager == null) {
          componentManager = createComponentManager();
      }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Runs before initContextWrapper, so a first attach sees a null wrapper and passes; later,
    // FragmentComponentManager.findActivity of the kept wrapper must be this activity.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    injectFragment();
  }
  // The context wrapper and the component manager are created lazily.
  private ContextWrapper contextWrapper;
  private boolean contextReady;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;
}
