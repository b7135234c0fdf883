/*
 * Injecting superclass for VerifyPhoneNumberFragment, built on ToolbarFragment with a content
 * layout id. Attaching first wraps the host context with FragmentComponentManager and then injects
 * through the component, cast to VerifyPhoneNumberFragmentInjector. The component manager is
 * created once, on first use, and shared by inject and generatedComponent. The wrapped context is
 * what getContext returns and what the layout inflater is cloned with. The ViewModel factory comes
 * from DefaultViewModelFactories wrapping the default one.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone;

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

public abstract class VerifyPhoneNumberFragmentBase extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
  // Initialized lazily so it can be accessed from multiple threads.
  private volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Flipped to true before injecting, so repeated attach calls through either overload inject only
   * once.
   */
  private boolean injected = false;

  /**
   * Copied from FragmentGetContextFix on the first initContextWrapper; while false, a detached
   * fragment reports no context.
   */
  private boolean isHiltContext;

  VerifyPhoneNumberFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // The null return happens only when Fragment itself has no context and the stored flag is
    // false. Otherwise the wrapper is built if needed and returned.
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
      ((VerifyPhoneNumberFragmentInjector) generatedComponent()).inject((VerifyPhoneNumberFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
   * Double-checked creation: the lock is taken only while the volatile field is null, and the
   * inner check lets a single thread build the manager.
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
    // On first attach the check passes because the wrapper is null. On a reattach, an activity
    // other than the one the wrapper was built from raises an IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
