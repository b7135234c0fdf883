package at.ixvalor.android.welcome.epin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.core.common.navigation.ToolbarFragment;

/**
 * Abstract base for WelcomeEpinFragment that creates its component context and injects its fields
 * on attach. Field injection happens at most once per instance.
 */
public abstract class Hilt_WelcomeEpinFragment extends ToolbarFragment implements ai.b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile yh.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_WelcomeEpinFragment() {
    super();
  }

  Hilt_WelcomeEpinFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * componentContext is built once from the first host context seen and then reused. Later
   * attaches do not replace it.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = yh.f_2.b(super.getContext(), this);
      disableGetContextFix = uh.a_2.a(super.getContext());
    }
  }

  /**
   * Both onAttach overloads call this, so the injected flag keeps injection to a single run.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WelcomeEpinFragmentComponent) q()).injectWelcomeEpinFragment((WelcomeEpinFragment) ai.d_2.a(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A second attach with a different activity fails this check. Reattaching to the same activity
    // passes.
    ai.c_2.c(contextWrapper == null || yh.f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  @Nullable
  public Context getContext() {
    // While detached this returns null, unless disableGetContextFix was set on the first attach.
    // In that case it returns the cached componentContext.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(yh.f_2.c(inflater, this));
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  @NonNull
  public final yh.f_2 getComponentManager() {
    // Double-checked locking creates the manager only once. The volatile field lets other threads
    // see it fully built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @NonNull
  protected yh.f_2 createComponentManager() {
    return new yh.f_2(this);
  }
}
