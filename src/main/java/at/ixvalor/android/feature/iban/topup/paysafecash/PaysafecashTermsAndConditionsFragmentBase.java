package at.ixvalor.android.feature.iban.topup.paysafecash;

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
 * Base for the terms fragment. It wraps the fragment's context and inflater and runs member
 * injection at most once per instance.
 */
abstract class PaysafecashTermsAndConditionsFragmentBase extends ToolbarFragment implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableContextFix;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  PaysafecashTermsAndConditionsFragmentBase(int layoutRes) {
    super(layoutRes);
  }

  private void initializeComponentContext() {
    // Only the first call sets componentContext and disableContextFix; later attaches keep both
    // values.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableContextFix = uh.a_2.a(super.getContext());
    }
  }

  protected void injectOnce() {
    // The flag is set before the inject call, so injection runs once even though both onAttach
    // overloads reach here.
    if (!injected) {
      injected = true;
      // This cast fails unless the object returned by q() implements this injector interface.
      PaysafecashTermsAndConditionsInjector injector = ((PaysafecashTermsAndConditionsInjector) q());
      injector.injectTermsAndConditions((PaysafecashTermsAndConditionsFragment) d_2.a(this));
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
    // Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment, so
    // setup usually runs there first and these two calls change nothing.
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
    // This is read before initializeComponentContext. A null value means first attach; otherwise
    // the earlier wrapped activity must be this one.
    ContextWrapper wrappedActivity = componentContext;
    c_2.c(wrappedActivity == null || f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
