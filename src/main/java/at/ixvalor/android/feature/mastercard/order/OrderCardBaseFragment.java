package at.ixvalor.android.feature.mastercard.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

/**
 * Both attach overloads run initContextWrapper and injectFragment; the guards make any repeat a
 * no-op.
 */
public abstract class OrderCardBaseFragment extends ToolbarFragment implements
    ai.b_2 {
  OrderCardBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = yh.f_2.b(super.getContext(), this);
      contextReady = uh.a_2.a(super.getContext());
    }
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the inject call, so a failing inject is never retried on a later attach.
      injected = true;
      ((OrderCardInjector) q()).inject((OrderCardFragment) ai.d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null only while super has no context and contextReady is false; otherwise the cached wrapper
    // is returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xh.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    return cloneInContext.cloneInContext(yh.f_2.c(cloneInContext, this));
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  public final yh.f_2 getComponentManager() {
    if ( componentManager == null) {
      // The lock plus the volatile field make createComponentManager run at most once and publish
      // it fully to other threads.
      synchronized (componentLock) {
        if ( componentManager == null) {
          componentManager = createComponentManager();
      }
      }
    }
    return componentManager;
  }

  protected yh.f_2 createComponentManager() {
    return new yh.f_2(this);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Runs before initContextWrapper, so a first attach sees a null wrapper and passes; later,
    // yh.f_2.d of the kept wrapper must be this same activity.
    ai.c_2.c(contextWrapper == null || yh.f_2.d(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    injectFragment();
  }
  // The context wrapper and the component manager are created lazily.
  private ContextWrapper contextWrapper;
  private boolean contextReady;
  private volatile yh.f_2 componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;
}
