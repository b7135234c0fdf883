/*
 * Hilt base for the QR share bottom sheet. It wraps the fragment's context in a component-aware
 * wrapper and injects the concrete ShareQrCodeBottomSheetDialogFragment once. Attachment drives
 * the flow: onAttach stores the wrapper through initContextOnce, then injectIfNeeded gets the
 * lazily built component and casts it to ShareQrCodeBottomSheetInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups from code and from inflated views
 * reach the same component. getDefaultViewModelProviderFactory routes view models through Hilt.
 */
package at.ixvalor.android.feature.iban.share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ShareQrCodeBottomSheetHiltBase extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Keeps injection to at most one run, even when both onAttach overloads fire.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
   * getContext keeps returning the stored wrapper after the host context is gone.
   */
  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  ShareQrCodeBottomSheetHiltBase() {
  }

  /**
   * Builds the wrapper only on the first call, so the stored context stays tied to the first host;
   * onAttach(Activity) compares against it.
   */
  private void initContextOnce() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ShareQrCodeBottomSheetInjector injector = (ShareQrCodeBottomSheetInjector) generatedComponent();
      injector.injectShareQrCodeBottomSheet((ShareQrCodeBottomSheetDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach the raw context is null, and null is returned unless contextInjected is set,
    // instead of wrapping nothing.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextOnce();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass attaches first so super.getContext() is non-null when initContextOnce wraps
    // it.
    super.onAttach(context);
    initContextOnce();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(
      Bundle savedInstanceState) {
    // Make sure that the cloned inflater uses the ComponentContext.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked check see a manager another
    // thread published, and the lock stops two threads from each creating one.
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

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This holds on first attach, or when FragmentComponentManager.findActivity of the stored context is this same activity.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Runs after the check, because the check must see the context stored by an earlier attach
    // before this call could fill it.
    initContextOnce();
    injectIfNeeded();
  }
}
