/*
 * Binds a ConstraintLayout root holding two Buttons, an ImageView, title and subtitle TextViews
 * and a blocking loading overlay. bind finds the six children in order and stops at the first one
 * missing. When all are found, it passes them to the private constructor, and getRoot returns that
 * same root.
 */
package account.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.feature.account.AccountViewIds;

public final class TwoButtonLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * This overlay is looked up under progressOverlay, unlike CheckboxListBinding,
   * DetailsScreenBinding and PinEntryBinding, which use loadingOverlay.
   */
  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  private TwoButtonLoadingBinding(@NonNull ConstraintLayout root, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull BlockingOverlayLoadingView loadingOverlay) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * id is set before each search, so on a break it still identifies the missing view. For example,
   * with both buttons and the icon present but no title, the exception names title and the last
   * two lookups never run.
   */
  @NonNull
  public static TwoButtonLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AccountViewIds.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = AccountViewIds.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = AccountViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AccountViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AccountViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AccountViewIds.progressOverlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new TwoButtonLoadingBinding((ConstraintLayout) rootView, firstButton, secondButton,
          icon, title, subtitle, loadingOverlay);
    }
    // Reached only after a break out of the missingId block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
