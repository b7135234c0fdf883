package at.ixvalor.android.modirum.auth;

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

/**
 * Hilt base of AuthFragment: wires the fragment to its generated component and injects the
 * AuthFragment members once on attach. Subclasses must call super in onAttach.
 */
public abstract class AuthFragmentBase
    extends ToolbarFragment
    implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;
  private boolean contextRetained;
  /**
   * This is volatile so the double-checked lock in componentManager() never publishes a half-built
   * value to another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * The two onAttach overloads can both run during one attach, and this flag keeps members from
   * being injected twice.
   */
  private boolean injected = false;
  AuthFragmentBase() {
    super();
  }
  AuthFragmentBase(int layoutId) {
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
    // contextWrapper is null only before the first attach, so this check constrains re-attaches
    // only.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public Context getContext() {
    // Before attach, or after detach unless contextRetained was set, no context is returned.
    if (super.getContext() == null && !contextRetained) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips locking once the field is set. The second read inside the lock stops
    // two threads from each creating a manager.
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
  // Injects this fragment's members once through the generated component.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AuthFragmentInjector) generatedComponent()).inject((AuthFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
