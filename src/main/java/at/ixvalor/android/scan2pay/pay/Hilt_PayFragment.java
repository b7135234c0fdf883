package at.ixvalor.android.scan2pay.pay;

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
 * Base for PayFragment that wires the fragment to its generated component. Subclasses must call
 * super in onAttach, or injection never runs.
 */
public abstract class Hilt_PayFragment
    extends ToolbarFragment
    implements b_2 {
  private ContextWrapper contextWrapper;
  private boolean contextRetained;
  /**
   * This is volatile so the double-checked lock in componentManager() never publishes a half-built
   * value to another thread.
   */
  private volatile f_2 componentManager;
  private final Object componentLock = new Object();
  /**
   * The two onAttach overloads can both run during one attach, and this flag keeps members from
   * being injected twice.
   */
  private boolean injected = false;
  Hilt_PayFragment() {
    super();
  }
  Hilt_PayFragment(int layoutId) {
    super(layoutId);
  }
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextRetained = uh.a_2.a(super.getContext());
    }
  }
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // contextWrapper is null only before the first attach, so this check constrains re-attaches
    // only.
    c_2.c(
        contextWrapper == null || f_2.d(contextWrapper) == activity,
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
    return inflater.cloneInContext(f_2.c(inflater, this));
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
    return xh.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public final Object q() {
    return componentManager().q();
  }
  public final f_2 componentManager() {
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
  protected f_2 createComponentManager() {
    return new f_2(this);
  }
  // Injects this fragment's members once through the generated component.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PayFragmentInjector) q()).inject((PayFragment) d_2.a(this));
    }
  }
}
