package at.ixvalor.android.feature.googlepay.apptoappverification;

import ai.c_2;
import ai.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import yh.f_2;

/**
 * Base of AppToAppVerificationFragment; inject() casts to that type, so it is the only valid
 * subclass.
 */
public abstract class Hilt_AppToAppVerificationFragment extends Fragment implements ai.b_2 {
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  protected void inject() {
    // The flag is set before injecting because androidx Fragment.onAttach(Context) also calls
    // onAttach(Activity), so both overloads run on one attach and would otherwise inject twice.
    if (!injected) {
      injected = true;
      ((AppToAppVerificationEntryPoint) q()).injectFragment((AppToAppVerificationFragment) d_2.a(this));
    }
  }

  private boolean injected = false;

  Hilt_AppToAppVerificationFragment() {
    super();
  }

  Hilt_AppToAppVerificationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, or when the wrapped context maps back to this same activity.
    c_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Runs once; the wrapper and the flag are kept across detach and reattach.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      disableGetContext = uh.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null rather than wrapping a null context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  /** Creates the component manager on first use. */
  public final f_2 getComponentManager() {
    // Double-checked lock: createComponentManager runs at most once, and volatile makes the
    // finished manager visible to other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xh.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
