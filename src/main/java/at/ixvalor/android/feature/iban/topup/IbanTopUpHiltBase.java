/*
 * Hilt base for the IBAN top-up screen on top of ToolbarFragment. On attach it wraps the host
 * context once, then injects the concrete IbanTopUpFragment by casting the component to
 * IbanTopUpInjector. One FragmentComponentManager, built lazily and guarded by componentLock,
 * backs every generatedComponent call. The wrapped context is also what getContext returns and
 * what the cloned layout inflater uses, and view models are created through Hilt's fragment
 * factory.
 */
package at.ixvalor.android.feature.iban.topup;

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

public abstract class IbanTopUpHiltBase extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Flipped to true before the component lookup, so injection happens at most once per instance.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext still
   * returns the wrapper after detach.
   */
  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Passes the content layout id on to ToolbarFragment.
   */
  IbanTopUpHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call creates the wrapper, so it keeps pointing at the first host context.
   */
  private void initContextOnce() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      IbanTopUpInjector injector = (IbanTopUpInjector) generatedComponent();
      injector.injectIbanTopUp((IbanTopUpFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no raw context and contextInjected false, null is returned rather than a wrapper.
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
    // The superclass attaches first so the raw context exists when initContextOnce wraps it.
    super.onAttach(context);
    initContextOnce();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    // Make sure that the cloned inflater uses the ComponentContext.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated through this clone reach the fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field makes a manager built on one thread visible to
    // the unlocked check on another.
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
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is satisfied on first attach, or when FragmentComponentManager.findActivity of the stored context is this activity.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Placed after the check so it compares against the context kept from an earlier attach.
    initContextOnce();
    injectIfNeeded();
  }
}
