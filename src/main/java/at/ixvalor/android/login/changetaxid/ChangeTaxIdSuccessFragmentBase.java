/*
 * Gives ChangeTaxIdSuccessFragment its Hilt injection setup, extending the plain Fragment rather
 * than ToolbarFragment. Attaching wraps the framework context once and builds the fragment
 * component lazily under a lock. It then injects the concrete fragment a single time. The wrapped
 * context is what getContext and the layout inflater expose, and ViewModels come from a
 * Hilt-routed default factory. Either onAttach overload performs the same wrap-then-inject steps.
 */
package at.ixvalor.android.login.changetaxid;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ChangeTaxIdSuccessFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean contextInitialized;

  private void ensureContextWrapper() {
    // Wraps only once; the Hilt flag read alongside is what lets getContext keep returning this
    // wrapper after the base context becomes null.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    // Marking injected first makes the call idempotent across the two onAttach overloads and any
    // repeated attach.
    if (!this.injected) {
      this.injected = true;
      ((ChangeTaxIdSuccessFragmentInjector) generatedComponent()).inject((ChangeTaxIdSuccessFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Lock and volatile field for the lazily created component manager; the volatile write publishes
   * the manager safely to other threads.
   */
  private final Object componentLock = new Object();
  private volatile FragmentComponentManager componentManager;
  private boolean injected = false;

  @Override
  public Context getContext() {
    // A null base context yields null unless the stored flag is set, in which case the earlier
    // wrapper is returned.
    if (super.getContext() == null && !this.contextInitialized) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the framework factory so ViewModels for this fragment can be injected.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The base context exists only after super.onAttach, and the wrapper needs it, so this order
    // matters; injection comes last.
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment's component rather than the bare
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // A second null check inside the lock prevents two threads that both saw null from each
    // creating a manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Get new component manager instance.
   */
  protected FragmentComponentManager createComponentManager() {
    // Overridable factory for the manager, invoked at most once per instance from
    // componentManager().
    return new FragmentComponentManager(this);
  }

  ChangeTaxIdSuccessFragmentBase() {
  }

  ChangeTaxIdSuccessFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if this fragment is attached to a different activity than the one the cached wrapper
    // was built from. The first attach always passes, since the wrapper is still null.
    Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
