package at.ixvalor.android.login.changetaxid;

import ai.b_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

import uh.a_2;

import yh.f_2;

public abstract class ChangeTaxIdWebFragmentBase extends ToolbarFragment implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextInitialized;

  /**
   * Built once; later calls keep the first wrapper.
   */
  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = f_2.b(super.getContext(), this);
      this.contextInitialized = a_2.a(super.getContext());
    }
  }

  protected void injectFragment() {
    // The flag makes injection happen once, since both onAttach overloads reach this and the
    // framework may call both.
    if (!this.injected) {
      this.injected = true;
      ((ChangeTaxIdWebFragmentInjector) q()).inject((ChangeTaxIdWebFragment) ai.d_2.a(this));
    }
  }

  private final Object componentLock = new Object();
  private volatile f_2 componentManager;
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach, with no wrapper built yet, return null rather than wrapping a null base
    // context.
    if (super.getContext() == null && !this.contextInitialized) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  public final f_2 componentManager() {
    // Double-checked locking: volatile makes a manager built on one thread visible to others, and
    // the lock stops two being created.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Get new component manager instance.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  ChangeTaxIdWebFragmentBase() {
  }

  ChangeTaxIdWebFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper and injection are never redone, so reattaching to a different activity must fail
    // here.
    ai.c_2.c(this.contextWrapper == null || f_2.d(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
