/*
 * Sets up Hilt injection for CalmeFenTopUpFragment, which this class casts itself to. On attach it
 * wraps the host context in a component context, then injects once through the generated
 * component, taken from a lazily cached FragmentComponentManager. getContext and the layout
 * inflater hand out component-aware contexts.
 */
package at.ixvalor.android.mypaysafecard.addmoney.calmefen;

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

public abstract class CalmeFenHiltBaseFragment
    extends Fragment
    implements GeneratedComponentManager {
  /**
   * Built on the first attach and reused by every later attach.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the get-context fix flag check; when true, getContext keeps returning the wrapper even
   * after the base context is gone.
   */
  private boolean contextCreated;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Fragment's onAttach(Context) also calls onAttach(Activity), so inject runs twice per attach;
   * only the first call injects.
   */
  private boolean injected = false;

  CalmeFenHiltBaseFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  CalmeFenHiltBaseFragment() {
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails on reattach to a different activity, because componentContext still wraps the first
    // one.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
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

  /**
   * Casts the generated component to CalmeFenTopUpFragmentInjector and hands it this instance as a
   * CalmeFenTopUpFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CalmeFenTopUpFragmentInjector) generatedComponent()).injectCalmeFenTopUpFragment(
          UnsafeCasts.<CalmeFenTopUpFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach super.getContext() is null, so null is returned unless contextCreated was set.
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
    return result.cloneInContext(
        FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, so
    // createComponentManager runs at most once.
    if (cachedComponentManager == null) {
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
    // Routes ViewModel creation through Hilt's fragment factory, keeping the default factory as
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
