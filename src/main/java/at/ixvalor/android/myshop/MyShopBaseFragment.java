/*
 * Sets up Hilt injection for MyShopFragment on top of WebViewFragment. On attach it wraps the host
 * context, then injects once through the generated component from a lazily cached
 * FragmentComponentManager. getContext and the layout inflater hand out component-aware contexts.
 */
package at.ixvalor.android.myshop;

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
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.ui.webview.WebViewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MyShopBaseFragment extends WebViewFragment implements GeneratedComponentManager {
  MyShopBaseFragment(@LayoutRes int layout) {
    super(layout);
  }

  /**
   * Created on the first attach and reused afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the get-context fix flag check; when true, getContext keeps returning the wrapper after
   * the base context is cleared.
   */
  private boolean contextCreated;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * onAttach(Context) also calls onAttach(Activity), so inject is called twice per attach; this
   * flag makes only the first inject.
   */
  private boolean injected = false;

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
    // Fails on reattach to another activity, since componentContext still wraps the first one.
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

  /**
   * Casts the generated component to MyShopFragmentInjector and passes this instance as a
   * MyShopFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyShopFragmentInjector) generatedComponent()).injectMyShopFragment(UnsafeCasts.<MyShopFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless contextCreated was set.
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
    // Views inflated by the clone get a context that exposes this fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field; createComponentManager runs at most once.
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
    // Lets Hilt's fragment factory create ViewModels, falling back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
