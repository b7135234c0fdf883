package at.ixvalor.android.feature.mastercard.activation;

import ai.b_2;
import ai.c_2;
import ai.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.activation.MastercardActivationSuccessFragmentInjector;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

import yh.f_2;

/**
 * Base for the activation success fragment. It wraps the context and inflater and injects the
 * fragment once per instance.
 */
public abstract class MastercardActivationSuccessFragmentBase extends ToolbarFragment implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableContextFix;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  MastercardActivationSuccessFragmentBase(int layoutRes) {
    super(layoutRes);
  }

  private void initializeComponentContext() {
    // Both values are fixed by the first attach and never refreshed.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableContextFix = uh.a_2.a(super.getContext());
    }
  }

  protected void injectOnce() {
    // The flag is raised before the inject call, so repeated onAttach calls inject only once.
    if (!injected) {
      injected = true;
      // The cast assumes q() returns an object implementing the injector interface.
      MastercardActivationSuccessFragmentInjector injector = ((MastercardActivationSuccessFragmentInjector) q());
      injector.inject((MastercardActivationSuccessFragment) d_2.a(this));
    }
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach(context) can already run onAttach(Activity), so the guards here keep setup
    // and injection from repeating.
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // This recheck under componentLock limits createComponentManager to one call. Subclasses
        // can override it to supply their own manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The old value is read first so the check compares the previous activity with the new one. It
    // passes on first attach.
    ContextWrapper wrappedActivity = componentContext;
    c_2.c(wrappedActivity == null || f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
