/*
 * Supplies the Hilt plumbing that ItemsSearchFragment extends. On attach it wraps the host context
 * with this fragment, then asks the lazily created FragmentComponentManager for its component,
 * casts it to ItemsSearchComponent and injects the fragment once. The wrapped context is what
 * getContext returns and what the layout inflater is cloned with. The default view-model factory
 * is passed through Hilt's fragment factory, and all component state lives in one manager per
 * instance, created under a lock.
 */
package at.ixvalor.android.feature.pinshop.search;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link ItemsSearchFragment} that sets up its Hilt component and injects it.
 */
public abstract class ItemsSearchFragmentBase extends ToolbarFragment implements
        GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean contextReady;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  ItemsSearchFragmentBase() {
    super();
  }

  private void injectContextIfNeeded() {
    // Built only once; the flag is read from the same unwrapped context at that moment and is not
    // refreshed later.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The component must implement ItemsSearchComponent, otherwise this cast throws
      // ClassCastException.
      ItemsSearchComponent interfaze = (ItemsSearchComponent) generatedComponent();
      ItemsSearchFragment fragment = ((ItemsSearchFragment) UnsafeCasts.unsafeCast(this));
      interfaze.injectItemsSearchFragment(fragment);
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    injectContextIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // AndroidX's onAttach(Context) calls onAttach(Activity) when the host has an activity, so the
    // work is usually done there already and the next two calls return at once.
    super.onAttach(context);
    injectContextIfNeeded();
    inject();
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

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the field is set, and the inner
    // one stops two threads from each creating a manager.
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
   * Protected hook; a subclass may return its own manager, which componentManager still stores
   * only once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Second constructor that passes the content layout id to ToolbarFragment, beside the one
   * without a layout.
   */
  ItemsSearchFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a stored wrapper points to a different activity than the one now attaching, since
    // the wrapper is never rebuilt.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext)==activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    inject();
  }
}
