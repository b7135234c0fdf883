package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Caches one ContextWrapper per instance and injects AccountLockedStatusFragment fields once, on
 * first attach.
 */
public abstract class AccountLockedStatusFragmentBase extends Fragment implements ai.b_2 {
  // Initialized lazily so it can be accessed from multiple threads.
  private volatile yh.f_2 componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private boolean isHiltContext;

  AccountLockedStatusFragmentBase() {
    super();
  }

  @Override
  public Context getContext() {
    // When detached, returns null unless isHiltContext was set on an earlier attach; then the
    // cached wrapper is returned.
    if (super.getContext() == null && !isHiltContext) {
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
    // super.onAttach may already have run the Activity overload, which makes both calls below
    // no-ops.
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = yh.f_2.b(super.getContext(), this);
      isHiltContext = uh.a_2.a(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated attach never injects twice and a failed injection is
      // not retried.
      injected = true;
      ((AccountLockedStatusFragmentInjector) q()).inject((AccountLockedStatusFragment) ai.d_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(yh.f_2.c(inflater, this));
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  public final yh.f_2 componentManager() {
    // Double-checked locking on a volatile field, so createComponentManager runs at most once
    // under concurrent callers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected yh.f_2 createComponentManager() {
    return new yh.f_2(this);
  }

  @MainThread
  @CallSuper
  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper so the condition sees a wrapper from an earlier attach, which
    // is null on the first attach.
    ContextWrapper wrapper = contextWrapper;
    ai.c_2.c(wrapper == null || yh.f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
