package supportcenter;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of SupportCenterFragment: supplies the component context and injects the fragment when it is attached.
 * Both onAttach overloads can run for one attach, so each shared step below does its work only
 * once per fragment.
 */
public abstract class BaseBindingFragment extends ToolbarFragment implements GeneratedComponentManager {
  // Context wrapper returned by getContext(); created on the first attach.
  private ContextWrapper componentContext;

  /**
   * Marked volatile so that the unlocked read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject(), and this flag keeps the injection to a single run.
   */
  private boolean injected = false;

  /**
   * Computed once, together with componentContext, and never refreshed afterwards.
   */
  private boolean contextFixEnabled;

  BaseBindingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper()
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextInitialized();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  // Returns the generated component used for injection.
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Runs only while componentContext is null, so later calls keep the first wrapper and the first
   * flag value even if the base context changes.
   */
  private void ensureContextInitialized() {
    if (componentContext  == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Uses double-checked locking, so at most one manager is created per fragment even with
   * concurrent callers.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager behind {@link #generatedComponent()}. Subclasses may override it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Runs after the Context overload's setup, which is already done by then, so only the activity
   * check adds anything here.
   */
  @Override
  @CallSuper()
  @MainThread()
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be attached again to a different activity.
    Preconditions.checkState(componentContext == null
                  || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextInitialized();
    inject();
  }

  @Override
  public Context getContext() {
    // Without a base context, the wrapper is only created when the flag is set.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextInitialized();
    return componentContext;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so if the injection throws, it is not tried again on a
      // later attach.
      injected = true;
      ((support.SupportCenterFragmentComponent) generatedComponent()).inject((SupportCenterFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
