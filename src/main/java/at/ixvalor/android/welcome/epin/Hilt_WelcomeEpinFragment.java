/*
 * Injects dependencies into a toolbar fragment through a lazily created FragmentComponentManager.
 * Either onAttach overload first wraps the host context, then calls inject. inject casts the
 * generated component to WelcomeEpinFragmentComponent and passes it this fragment cast to
 * WelcomeEpinFragment. getContext and onGetLayoutInflater hand out the wrapped context, so lookups
 * and inflated views resolve against the fragment's component. The default view model factory is
 * also routed through Hilt's fragment factories.
 */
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
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WelcomeEpinFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {
  /**
   * Created once by ensureContext and reused on every later attach and getContext call.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context at first attach and consulted by getContext when the fragment is
   * detached.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_WelcomeEpinFragment() {
    super();
  }

  Hilt_WelcomeEpinFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The wrapper is only built while componentContext is null, so the first attached context wins;
   * onAttach(Activity) guards against a later different activity.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // The flag limits injection to once, although both onAttach overloads call this method.
    if (!injected) {
      injected = true;
      ((WelcomeEpinFragmentComponent) generatedComponent()).injectWelcomeEpinFragment((WelcomeEpinFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // If a wrapper already exists, its activity must be the one now passed; otherwise checkState
    // throws instead of keeping a wrapper around the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // While detached, super.getContext() is null and null is returned, unless the flag read in
    // ensureContext disables that, in which case the wrapper is still returned.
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
    // Clones the inflater into a component-wrapped context so views inflated by this fragment see
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @NonNull
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile field makes the unlocked read see a fully built
    // manager, and the lock stops two threads from each creating one.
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
