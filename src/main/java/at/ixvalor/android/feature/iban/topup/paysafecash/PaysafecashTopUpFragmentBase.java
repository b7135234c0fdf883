/*
 * Hilt-style base for the Paysafecash top-up fragment that injects PaysafecashTopUpFragment once
 * its host context is known. Both onAttach overloads wrap the context if that has not been done
 * yet, then call injectOnce. injectOnce resolves the component through componentManager() and
 * hands this fragment to PaysafecashTopUpInjector. componentContext is the state shared by
 * getContext() and the retained-fragment check in onAttach(Activity). ViewModels come from Hilt's
 * fragment factory, layered over the superclass default factory.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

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

public abstract class PaysafecashTopUpFragmentBase extends ToolbarFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectOnce; because it flips before the injector call, a second attach never injects
   * again, even if the first attempt threw.
   */
  private boolean injected = false;

  PaysafecashTopUpFragmentBase(int layoutRes) {
    super(layoutRes);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call wraps; later calls keep the original wrapper even if
      // super.getContext() has changed since.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      PaysafecashTopUpInjector injector = ((PaysafecashTopUpInjector) generatedComponent());
      // The object from generatedComponent() must implement PaysafecashTopUpInjector, or the cast throws.
      injector.injectTopUp((PaysafecashTopUpFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // When the flag is set, the wrapper from the earlier attach is returned instead, and it is
    // created on demand if missing.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    // Views inflated for this fragment get the context returned by FragmentComponentManager.createContextWrapper instead of the host's
    // original context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazy, lock-guarded creation: the inner null check keeps concurrent first callers from building
   * two managers.
   */
  public final FragmentComponentManager componentManager() {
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

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext, so on the first attach it is null and the check
    // passes; on a reattach it must resolve to the same activity or checkState throws.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectOnce();
  }
}
