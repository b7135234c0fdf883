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
 * Base for the top-up fragment. It wraps the context and inflater and injects the fragment once.
 */
abstract class PaysafecashTopUpFragmentBase extends ToolbarFragment implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableContextFix;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  PaysafecashTopUpFragmentBase(int layoutRes) {
    super(layoutRes);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableContextFix = uh.a_2.a(super.getContext());
    }
  }

  protected void injectOnce() {
    if (!injected) {
      // Setting the flag first keeps injection to a single run per instance, whichever onAttach
      // gets here first.
      injected = true;
      PaysafecashTopUpInjector injector = ((PaysafecashTopUpInjector) q());
      // The object from q() must implement PaysafecashTopUpInjector, or the cast throws.
      injector.injectTopUp((PaysafecashTopUpFragment) d_2.a(this));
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
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get the context returned by f_2.c instead of the host's
    // original context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check runs under the lock, so createComponentManager is called only
        // once. The volatile field makes the built object visible to other threads.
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
    // This captures the context from any earlier attach before it is set again, so re-attaching to
    // a different activity fails the check.
    ContextWrapper wrappedActivity = componentContext;
    c_2.c(wrappedActivity == null || f_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
