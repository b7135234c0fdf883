package at.ixvalor.android.feature.mastercard.activation.requestpin;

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

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

import yh.f_2;

/**
 * Base for the request-PIN fragment. It wraps the context and inflater and injects the fragment
 * once per instance.
 */
public abstract class RequestPinFragmentBase extends ToolbarFragment implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableContextFix;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  RequestPinFragmentBase(int layoutRes) {
    super(layoutRes);
  }

  private void initializeComponentContext() {
    // Once set, componentContext and disableContextFix are never replaced.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableContextFix = uh.a_2.a(super.getContext());
    }
  }

  protected void injectOnce() {
    // Raising the flag first means injection happens at most once per instance.
    if (!injected) {
      injected = true;
      // The object from q() must implement RequestPinInjector.
      RequestPinInjector injector = ((RequestPinInjector) q());
      injector.injectRequestPin((RequestPinFragment) d_2.a(this));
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
    // The super call may already have done setup through onAttach(Activity), and the guards then
    // skip it.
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
        // Double-checked locking keeps this to one manager. volatile publishes it safely to other
        // threads.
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
    // Null on first attach. Later attaches must be to the same activity.
    ContextWrapper wrappedActivity = componentContext;
    c_2.c(wrappedActivity == null || f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
