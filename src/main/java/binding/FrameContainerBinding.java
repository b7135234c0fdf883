/*
 * Binds the toolbar frame layout: a LinearLayout root holding a fragment container and a toolbar.
 * inflate goes through bind, which looks the two views up by id in that order and throws on the
 * first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds layout toolbar_frame_container: the toolbar and the empty container that BaseNavigationActivity fills
 * (TosActivity, ContinueRegistrationActivity).
 */
public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private FrameContainerBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the next step, so the returned root is always the inflated layout,
    // which bind expects.
    View root = inflater.inflate(R.layout.toolbar_frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The container is found under the id nav_host_fragment; a missing container is reported
      // even when the toolbar is missing too.
      id = R.id.nav_host_fragment;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both views were found; the root has to be a LinearLayout, or the cast throws.
      return new FrameContainerBinding((LinearLayout) rootView, fragmentContainer, toolbar);
    }
    // Reports the name of whichever id was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
