/*
 * Provides ChooseDeliveryOptionsFragment with its injected fields as it attaches. onAttach sets up
 * a context wrapper from FragmentComponentManager and calls inject(). inject() gets the component
 * from the lazily built manager and casts it to ChooseDeliveryOptionsFragmentComponent before
 * injecting. Context lookups and layout inflation go through wrappers tied to this fragment. The
 * default ViewModel factory is Hilt's fragment factory, built over the superclass factory.
 */
package at.ixvalor.android.feature.iban.deliveryoptions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

public abstract class Hilt_ChooseDeliveryOptionsFragment extends ToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The layout resource id goes straight to ToolbarFragment.
   */
  Hilt_ChooseDeliveryOptionsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * A no-op after the first call. Both attach overloads call it, so the flag keeps injection to
   * once per fragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChooseDeliveryOptionsFragmentComponent) generatedComponent()).inject((ChooseDeliveryOptionsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass factory alongside this fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the original inflater as it is and gives inflated views the fragment's
    // wrapper context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Once set, the volatile field is returned without locking. The repeated null check under
    // componentManagerLock prevents a second manager when threads race.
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
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment moved to a new activity still holds the old wrapper, so this check fails
    // rather than continuing with the old activity's context.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
