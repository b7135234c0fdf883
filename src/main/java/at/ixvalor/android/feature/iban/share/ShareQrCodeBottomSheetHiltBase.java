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

/**
 * Base for the share QR code sheet. It builds its component manager lazily and injects the
 * fragment the first time it is attached.
 */
public abstract class ShareQrCodeBottomSheetHiltBase extends BottomSheetDialogFragment implements ai.b_2 {

  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean contextInjected;

  private volatile yh.f_2 componentManager;

  private final Object componentLock = new Object();

  ShareQrCodeBottomSheetHiltBase() {
  }

  private void initContextOnce() {
    if (componentContext == null) {
      componentContext = yh.f_2.b(super.getContext(), this);
      contextInjected = uh.a_2.a(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach overload or a re-entrant call never
      // injects twice.
      injected = true;
      ShareQrCodeBottomSheetInjector injector = (ShareQrCodeBottomSheetInjector) q();
      injector.injectShareQrCodeBottomSheet((ShareQrCodeBottomSheetDialogFragment) ai.d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, callers get null unless contextInjected was set. They never get a wrapped
    // context built from null.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextOnce();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xh.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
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
        yh.f_2.c(inflater, this));
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  public final yh.f_2 getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking. The field is volatile, so other threads only see a fully built
      // manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected yh.f_2 createComponentManager() {
    return new yh.f_2(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This holds on first attach, or when yh.f_2.d of the stored context is this same activity.
    ai.c_2.c(
        componentContext == null
            || yh.f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextOnce();
    injectIfNeeded();
  }
}
