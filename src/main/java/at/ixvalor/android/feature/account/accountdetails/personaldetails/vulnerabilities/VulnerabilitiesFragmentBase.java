/*
 * Package-private injecting superclass for VulnerabilitiesFragment, on top of ToolbarFragment.
 * Attaching builds a FragmentComponentManager context wrapper from the host context, then injects
 * through the component cast to VulnerabilitiesFragmentInjector. A single component manager is
 * created lazily under a lock and backs both inject and generatedComponent. getContext returns the
 * wrapper, and the ViewModel factory is the default one wrapped by DefaultViewModelFactories. The
 * wrapper has to exist before inject runs, and both onAttach overloads keep that order.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities;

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

abstract class VulnerabilitiesFragmentBase extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
  // Initialized lazily so it can be accessed from multiple threads.
  private volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Marked true ahead of the injector call, so each instance is injected at most once across
   * attaches.
   */
  private boolean injected = false;

  private boolean isHiltContext;

  VulnerabilitiesFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Null is returned only if Fragment has no context and the flag read at first wrap is false;
    // if the flag is true, the old wrapper is returned after detach.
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
      ((VulnerabilitiesFragmentInjector) generatedComponent()).inject((VulnerabilitiesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so the inflated views get the context returned by FragmentComponentManager.createContextWrapper, not the inflater's own
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Once set, the volatile field is read without locking; the second null check inside the lock
   * prevents two managers when threads race.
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

  /**
   * Called at most once per instance, from componentManager under the lock; a subclass may
   * override it to supply another manager.
   */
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
    // Passes when no wrapper exists yet. Otherwise, attaching to a different activity than the
    // wrapper was made for throws an IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
