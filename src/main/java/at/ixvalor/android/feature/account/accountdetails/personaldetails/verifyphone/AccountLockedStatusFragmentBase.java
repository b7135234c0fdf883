/*
 * Injecting superclass for AccountLockedStatusFragment. On attach it wraps the host context
 * through FragmentComponentManager, then asks the component for an
 * AccountLockedStatusFragmentInjector to fill the fragment's fields. One lazily built component
 * manager serves both injection and generatedComponent. getContext, the layout inflater and the
 * ViewModel factory hand out the wrapped context or the Hilt fragment factory instead of the plain
 * ones. initContextWrapper must run before inject.
 */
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
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class AccountLockedStatusFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  // Initialized lazily so it can be accessed from multiple threads.
  private volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Set before the component call, so the second onAttach overload and any later attach skip
   * injection.
   */
  private boolean injected = false;

  /**
   * Holds the isFragmentGetContextFixDisabled result from the first initContextWrapper and stays
   * false until then.
   */
  private boolean isHiltContext;

  AccountLockedStatusFragmentBase() {
    super();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false this returns null, as Fragment does. With the flag
    // true, the wrapper kept from an earlier attach is returned even after detach.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountLockedStatusFragmentInjector) generatedComponent()).inject((AccountLockedStatusFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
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
   * The volatile read skips the lock once the manager exists, and the second check inside stops
   * two threads from each creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On first attach the wrapper is still null, because onAttach(Context) builds it only after
    // super returns. On a later attach the stored wrapper's activity must be the new one, or an
    // IllegalStateException is thrown.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
