package at.ixvalor.android.mypaysafecard.addmoney;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The constructors, lifecycle hooks and component lookup match the other base fragments; only the
 * injector type differs.
 */
public abstract class PinShopTopUpFragmentBase extends Fragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean contextCreated;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when onAttach runs again.
   */
  private boolean injected = false;

  PinShopTopUpFragmentBase(@LayoutRes int layout) {
    super(layout);
  }

  PinShopTopUpFragmentBase() {
  }

  private void initContext() {
    // Created once; a later attach keeps the wrapper from the first.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Decides whether getContext returns the wrapper once super.getContext is null.
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Attaching to another activity fails here, since the wrapper is bound to the earlier one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Flagged before injecting, so a failed injection is not attempted again.
      injected = true;
      ((PinShopTopUpFragmentInjector) generatedComponent()).injectPinShopTopUpFragment(UnsafeCasts.<PinShopTopUpFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Gives null when not attached, unless the flag keeps the wrapper available.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
    LayoutInflater result = super.onGetLayoutInflater(bundle);
    // Cloning keeps the inflater's settings while exposing this fragment's component to inflated
    // views.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      // Double-checked locking: the lock is taken only while the manager is still null.
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be injected.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
