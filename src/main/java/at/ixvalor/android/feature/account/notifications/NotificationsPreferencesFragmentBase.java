/*
 * Injecting superclass for NotificationsPreferencesFragment, extending ToolbarFragment with a
 * content layout id. On attach it creates a FragmentComponentManager context wrapper from the host
 * context, then injects the fragment through the component as a
 * NotificationsPreferencesFragmentInjector. The lazily built component manager is shared by inject
 * and generatedComponent. getContext hands out the wrapper, the layout inflater is cloned with a
 * wrapped context, and the ViewModel factory is the Hilt fragment factory around the default one.
 */
package at.ixvalor.android.feature.account.notifications;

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

public abstract class NotificationsPreferencesFragmentBase extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
  // Initialized lazily so it can be accessed from multiple threads.
  private volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Set before the injector is called, so a second onAttach path or a later reattach does not
   * inject again.
   */
  private boolean injected = false;

  private boolean isHiltContext;

  NotificationsPreferencesFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // With no Fragment context and the stored flag false, null is returned. Otherwise
    // initContextWrapper runs, and any wrapper already built is reused.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The component must implement NotificationsPreferencesFragmentInjector and this object must be
   * a NotificationsPreferencesFragment, or the casts throw ClassCastException.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationsPreferencesFragmentInjector) generatedComponent()).inject((NotificationsPreferencesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The lock is entered only while the volatile field is null, and rechecked inside so concurrent
   * first calls create one manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @MainThread
  @CallSuper
  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper, as on first attach, passes. A reattach to an activity other than the
    // wrapper's throws an IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
