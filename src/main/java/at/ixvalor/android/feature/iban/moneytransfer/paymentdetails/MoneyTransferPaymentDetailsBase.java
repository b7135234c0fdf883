package at.ixvalor.android.feature.iban.moneytransfer.paymentdetails;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link MoneyTransferPaymentDetailsFragment}; injects the fragment's fields
 * when it is attached.
 */
@SuppressWarnings("deprecation")
public abstract class MoneyTransferPaymentDetailsBase extends ToolbarFragment implements GeneratedComponentManager {
  // Context wrapper created for this fragment by the component manager.
  private ContextWrapper componentContext;

  // Whether Hilt's getContext() fix is disabled for this fragment.
  private boolean disableGetContext;

  // Created lazily under componentLock.
  private volatile FragmentComponentManager componentManager;

  // Lock for guarding creation of the component manager.
  private final Object componentLock = new Object();

  // Flag that ensures that the fragment is injected only once.
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it. The layout id is passed
   * unchanged to ToolbarFragment.
   */
  MoneyTransferPaymentDetailsBase(int layoutId) {
    super(layoutId);

  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);

    // The context is wrapped before injection. Both steps run only once, so a repeated attach
    // changes neither the wrapper nor the injected fields.
    initializeComponentContext();
    inject();
  }

  // Creates the wrapped context once and reads the getContext() fix flag.
  @SuppressWarnings("ConstantConditions")
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

     disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null and this returns null. If the fix is disabled, the
    // earlier wrapper is returned instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A repeated attach is accepted only for the activity the existing wrapper was built from. Any
    // other activity fails the check.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views this fragment inflates see the
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the lock keeps creation to one across threads.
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
   * Creates the FragmentComponentManager instance; this will only be called once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment's fields, only on the first call.
   */
  protected void inject() {
    // The flag is set before the injection call, so a reentrant or throwing injection is never
    // attempted a second time.
    if (!injected) {
      injected = true;
      ((PaymentDetailsFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which stays as the fallback for ViewModels that Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
