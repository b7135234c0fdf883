/*
 * Wraps a ConstraintLayout-rooted screen with two buttons, an image, a toolbar, two text views and
 * a loading overlay, each one required. bind finds them in order, stops at the first missing one
 * and throws with its resource name, so a returned binding holds every view. Apart from the second
 * button's id, ViewIds.secondaryButton, its lookups are the ones ImageDetailBinding performs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class ImageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  /**
   * Private; only bind calls it, once every lookup has succeeded.
   */
  private ImageHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ImageView iconImage,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull TextView bodyText,
      @NonNull BlockingOverlayLoadingView loadingOverlay) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Looks only among the descendants of rootView; the root must itself be a ConstraintLayout for
   * the cast before construction.
   */
  @NonNull
  public static ImageHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The plain secondaryButton id is the one difference from ImageDetailBinding's lookups,
      // which use ViewIds.detailSecondaryButton.
      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // ViewIds.imageTitleText, not the id CardDetailsBinding uses, backs titleText here.
      id = ViewIds.imageTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.loadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      return new ImageHeaderBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          iconImage, toolbar, titleText, bodyText, loadingOverlay);
    }
    // For example, with the toolbar absent, id equals ViewIds.toolbar at the break and the message
    // names that resource. getResourceName needs the id to exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
