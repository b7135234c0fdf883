/*
 * Base fragment for InAppVerificationFragment that injects it once, on attach, after setting up a
 * context wrapper tied to this fragment. getContext and onGetLayoutInflater expose that wrapper.
 * The component behind injection comes from a FragmentComponentManager created on first use,
 * guarded by componentLock and a volatile field. Only a no-argument constructor exists, so
 * subclasses cannot pass a layout id here.
 */
package at.ixvalor.android.feature.googlepay.inappverification;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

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

public abstract class Hilt_InAppVerificationFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  /**
   * Read outside the lock in getComponentManager. Volatile makes that read safe once another
   * thread has assigned it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  protected void inject() {
    // Guarded so repeated onAttach calls, whether for an Activity or a Context, inject only once.
    if (!injected) {
      injected = true;
      ((InAppVerificationEntryPoint) generatedComponent()).injectFragment((InAppVerificationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  Hilt_InAppVerificationFragment() {
    super();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reattaching to another activity after a wrapper exists trips this state check, so the
    // fragment cannot carry a wrapper across hosts.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // Runs once per fragment instance. Later calls see a non-null wrapper and skip, so
      // disableGetContext keeps its first value.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports null. The stored wrapper is returned only when the flag from
    // initializeComponentContext is set.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fragment-bound wrapper, so inflated views resolve
    // dependencies through this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Creates the component manager on first use. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Repeated under the lock so two threads racing past the outer check still create a single
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory in Hilt's fragment factory for ViewModel creation.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
