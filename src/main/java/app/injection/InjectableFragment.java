package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that wraps its context and injects itself through a generated component.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {

  private ContextWrapper contextWrapper;
  private boolean contextReady;
  private volatile FragmentComponentManager componentManagerInstance;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Package-private constructor, so only classes in app.injection can extend this fragment.
   */
  InjectableFragment() {}

  /**
   * The wrapper is created only once; later calls keep the first wrapper and the readiness flag
   * captured with it.
   */
  private void initContextOnce() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Guarded by injected so members are injected once, even though both onAttach overloads call
   * this.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent())
          .injectFragment((SuccessFragment2) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach there is no base context, so null is returned; once a ready wrapper
    // exists it is returned even if the base context is gone.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextOnce();
    return contextWrapper;
  }

  /**
   * Overriding SDK method to merge ViewModel arguments with the original defaultViewModelProvider
   * factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads run init then inject; the guards turn the second call into a no-op.
    initContextOnce();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a context from FragmentComponentManager, so views inflated for this
    // fragment get that context instead of the original one.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns a new or existing {@link FragmentComponentManager}.
   *
   * <p>{@link #createComponentManager()} for details on how the {@link FragmentComponentManager} is
   * created.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock keeps createComponentManager to one call.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates a {@link FragmentComponentManager} which will be used in the fragment to get access to scoped
   * component instances.
   *
   * <p>Fragment subclasses can override this method to specify a custom {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper from the first attach is kept, so attaching to a different activity is rejected
    // instead of leaving the wrapper on the old one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextOnce();
    inject();
  }
}
