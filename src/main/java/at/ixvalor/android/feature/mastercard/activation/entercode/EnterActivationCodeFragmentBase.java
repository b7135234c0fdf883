package at.ixvalor.android.feature.mastercard.activation.entercode;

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
 * Base for the enter-code fragment. It wraps the context and inflater and injects the fragment
 * once.
 */
public abstract class EnterActivationCodeFragmentBase extends ToolbarFragment implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableContextFix;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  EnterActivationCodeFragmentBase(int layoutRes) {
    super(layoutRes);
  }

  private void initializeComponentContext() {
    // The first call fixes the wrapped context and the context-fix flag for the life of the
    // instance.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableContextFix = uh.a_2.a(super.getContext());
    }
  }

  protected void injectOnce() {
    // The flag is set before injecting, so the two onAttach paths cannot inject twice.
    if (!injected) {
      injected = true;
      EnterActivationCodeInjector injector = ((EnterActivationCodeInjector) q());
      // This cast fails unless q() returns an EnterActivationCodeInjector.
      injector.injectEnterActivationCode((EnterActivationCodeFragment) d_2.a(this));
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
    // For an activity host, the super call reaches onAttach(Activity) first, which makes the calls
    // below no-ops.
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
        // The check is repeated inside the lock so only one manager is ever created. Because the
        // field is volatile, readers outside the lock see it fully built.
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
    // This reads the context left by any earlier attach. Re-attaching to another activity fails
    // the condition.
    ContextWrapper wrappedActivity = componentContext;
    c_2.c(wrappedActivity == null || f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
