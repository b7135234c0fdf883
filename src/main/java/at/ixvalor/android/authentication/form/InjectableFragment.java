/*
 * Base Fragment that wires Hilt injection for the form footer. It wraps the fragment's context in
 * a component-aware ContextWrapper and lazily creates a single FragmentComponentManager. On attach
 * it casts the generated component to FooterFragmentCallback and injects this instance as a
 * DefaultAuthenticationFormFooterFragment. getContext and onGetLayoutInflater return wrapped
 * contexts, so lookups resolve through the fragment's component. The injected flag keeps injection
 * to at most once per instance.
 */
package at.ixvalor.android.authentication.form;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.ContentView;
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

/** A {@link Fragment} that injects {@link DefaultAuthenticationFormFooterFragment}. */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Created on the first attach and reused afterwards.
   */
  private ContextWrapper baseContext;
  /**
   * When true, getContext keeps returning the wrapper after the fragment's own context has become
   * null.
   */
  private boolean contextAttached;
  /**
   * volatile together with componentLock supports the double-checked creation in
   * getComponentManager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  InjectableFragment() {
    super();
  }

  @ContentView
  InjectableFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs only while baseContext is null, so the wrapper and the flag are fixed by the first
   * context seen.
   */
  private void ensureBaseContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The flag is set before the inject call, so a later attach cannot inject again. The unchecked
   * cast treats this instance as the footer fragment type.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FooterFragmentCallback) generatedComponent()).injectFooter(UnsafeCasts.unsafeCast(this));
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // Returns null once detached, unless contextAttached keeps the wrapper available.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    ensureBaseContext();
    return baseContext;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Both onAttach overloads perform the same wrap-then-inject steps; whichever the framework calls
   * first does the injection.
   */
  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureBaseContext();
    injectIfNeeded();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = this.baseContext;
    // Rejects an attach to a different Activity, because the cached wrapper and the injected
    // fields belong to the first one.
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureBaseContext();
    injectIfNeeded();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper, so views inflated by this fragment see the
    // component-aware context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the manager exists, and the
   * second check inside the lock stops two threads from creating separate managers.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook that supplies the component manager; the default binds it to this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
