/*
 * Gives typed access to a ConstraintLayout screen with an action button, an image, a spacer, a
 * toolbar, two texts and a blocking loading overlay. bind takes an inflated view and looks the
 * seven children up one by one; the first null result stops the sequence and the thrown exception
 * names that id. When all are present the root is cast and every view is stored in a final field,
 * in the same order as the lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a ConstraintLayout screen with a toolbar, an image, two texts, an action
 * button and a blocking loading overlay.
 */
public final class LoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  private LoadingScreenBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
      @NonNull ImageView iconImage, @NonNull Space spacer, @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull BlockingOverlayLoadingView loadingOverlay) {
    this.root = root;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.messageText = messageText;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingScreenBinding bind(@NonNull View rootView) {
    // Reassigned before each of the seven lookups; for instance, if everything up to the toolbar
    // is found but headline_text is absent, id holds ViewIds.headline_text when the block is left.
    int id;
    missingId: {
      id = ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The image is looked up with ViewIds.illustration_image though the field is named
      // iconImage.
      id = ViewIds.illustration_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // titleText is read from ViewIds.headline_text, while messageText below uses
      // ViewIds.message_text.
      id = ViewIds.headline_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The overlay is the last lookup, so its absence is only reported when every other view
      // exists.
      id = ViewIds.loading_overlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException rather than a missing-view error.
      return new LoadingScreenBinding((ConstraintLayout) rootView, actionButton, iconImage, spacer,
          toolbar, titleText, messageText, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
