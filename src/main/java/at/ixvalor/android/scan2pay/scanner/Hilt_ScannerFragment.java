/*
 * Base class for the scanner fragment that hooks Hilt dependency injection into the fragment
 * lifecycle. On attach it wraps the host context in a component-aware ContextWrapper, then injects
 * members through a lazily created FragmentComponentManager. Both getContext and the layout
 * inflater expose wrapped contexts, so lookups and inflated views resolve against the fragment's
 * component. A lock ensures the manager is built once, and the injected flag keeps injection to at
 * most one run per instance.
 */
package at.ixvalor.android.scan2pay.scanner;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ScannerFragment
    extends ToolbarFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Built on first use by initializeContext and then kept; onAttach(Activity) checks it to catch a
   * reattach to another activity.
   */
  private ContextWrapper contextWrapper;
  /**
   * Set once, when the wrapper is first built. If true, getContext keeps returning the wrapper
   * after super.getContext() turns null. It is false before that first build, so a detached
   * fragment gets null.
   */
  private boolean contextRetained;
  /**
   * Volatile so that the double-checked locking in componentManager cannot expose a partly
   * constructed manager to another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  Hilt_ScannerFragment() {
    super();
  }
  Hilt_ScannerFragment(int layoutId) {
    super(layoutId);
  }
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, its activity must match the attaching one; attaching this same
    // fragment to a new activity fails here.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    // One attach can reach both onAttach overloads, but initializeContext and inject are no-ops on
    // the second call.
    inject();
  }
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone bound to a wrapped context lets views created by this fragment
    // resolve against its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public Context getContext() {
    // While detached this returns null unless contextRetained was set when the wrapper was
    // created.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models come from Hilt's fragment factory, which is given the factory from super as its
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  public final FragmentComponentManager componentManager() {
    // A lock-free check first, then a second check under the lock so concurrent callers cannot
    // each create a manager.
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
   * Override point for providing another manager; componentManager invokes it no more than once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  // Injects this fragment's members once through the generated component.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ScannerFragmentInjector) generatedComponent()).inject((ScannerFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
