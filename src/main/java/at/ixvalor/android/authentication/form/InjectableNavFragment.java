/*
 * ToolbarFragment base that performs Hilt injection for AuthenticationFragment. The first attach
 * wraps the context in a component-aware ContextWrapper and lazily creates one
 * FragmentComponentManager. It then casts the generated component to
 * AuthenticationFragmentInjector and injects this instance. The overridden getContext and
 * onGetLayoutInflater keep handing out wrapped contexts, so views resolve dependencies through the
 * fragment's component. A flag keeps injection to once per instance.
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
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Base of {@link AuthenticationFragment} that injects its dependencies. */
public abstract class InjectableNavFragment extends ToolbarFragment implements GeneratedComponentManager {
  /**
   * Holds the wrapper built from the first attached context; it is never replaced afterwards.
   */
  private ContextWrapper baseContext;
  /**
   * When true, getContext returns the wrapper even after the underlying context is gone.
   */
  private boolean contextAttached;
  /**
   * volatile so the unlocked first check in getComponentManager sees a fully created manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  InjectableNavFragment() {
    super();
  }

  @ContentView
  InjectableNavFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Acts only on the first call with a null wrapper; later contexts do not change it.
   */
  private void ensureBaseContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Setting the flag first ensures one inject call per instance. UnsafeCasts treats this instance
   * as an AuthenticationFragment without a runtime check.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((AuthenticationFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // Mirrors the Fragment contract of a null context when detached, unless contextAttached
    // overrides it.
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
   * Each onAttach overload wraps the context and injects, and the injected flag keeps the second
   * call from repeating injection.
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
    // Fails if this fragment is re-attached to another Activity, since its wrapper and
    // dependencies were built for the first.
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
    // Inflation goes through a cloned inflater whose context is the component-aware wrapper.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Lazily creates the manager once, locking only until it exists.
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
   * Overridable factory for the component manager; the default ties it to this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
