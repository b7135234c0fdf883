/*
 * Binds a layout whose LinearLayout root holds a FrameLayout container and a loading view. inflate
 * inflates frameOverlay without attaching, adds it to parent when asked, and passes the root to
 * bind. bind finds container and then loadingView, and throws a NullPointerException naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BlockingOverlayLoadingView loadingView;

  private FrameOverlayBinding(
    @NonNull LinearLayout rootView,
    @NonNull FrameLayout container,
    @NonNull BlockingOverlayLoadingView loadingView
  ) {
    this.rootView = rootView;
    this.container = container;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes parent but never attaches, so parent only supplies layout params. When
   * attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FrameOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(LayoutResources.frameOverlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both children are required. If container is absent, id still holds the container id and
   * loadingView is never searched.
   */
  @NonNull
  public static FrameOverlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      BlockingOverlayLoadingView loadingView = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root other than LinearLayout fails
      // here with ClassCastException.
      return new FrameOverlayBinding((LinearLayout) rootView, container, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
