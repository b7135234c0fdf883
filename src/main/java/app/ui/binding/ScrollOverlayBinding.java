/*
 * Gives typed access to a ConstraintLayout root with left and right buttons, a scroll view, a
 * toolbar and a blocking loading overlay. bind receives an already inflated view and checks the
 * five children in that order by id, leaving the block at the first null and throwing an exception
 * named after that id. If all five exist, the root is cast and the views are kept in final fields
 * for callers to use directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a ConstraintLayout with a toolbar, a scroll view, two buttons and a blocking
 * loading overlay.
 */
public final class ScrollOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  private ScrollOverlayBinding(@NonNull ConstraintLayout root, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull BlockingOverlayLoadingView loadingOverlay) {
    this.root = root;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScrollOverlayBinding bind(@NonNull View rootView) {
    // Set before each lookup; for example, with both buttons and the scroll view present but no
    // toolbar, id ends as ViewIds.toolbar and the message names it.
    int id;
    missingId: {
      id = ViewIds.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ViewIds.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.loading_overlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all five
      // children were found.
      return new ScrollOverlayBinding((ConstraintLayout) rootView, leftButton, rightButton,
          scrollView, toolbar, loadingOverlay);
    }
    // getResourceName resolves the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
