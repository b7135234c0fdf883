/*
 * Holds typed references to the views of the button_card_status layout: a share button, a card
 * wrapping a QR image, a progress bar and a status text, all under a ConstraintLayout root. A
 * caller either calls inflate, which inflates the layout without attaching it, optionally adds it
 * to the parent and passes the new root to bind, or calls bind on a view it already has. The
 * constructor is private and is called only from bind, so an instance exists only when all five
 * child views were found.
 */
package app.iban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.IbanLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ButtonCardStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final MaterialCardView cvQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  private ButtonCardStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShare,
      @NonNull MaterialCardView cvQrCode, @NonNull ImageView ivQrCode,
      @NonNull ProgressBar progressBar, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cvQrCode = cvQrCode;
    this.ivQrCode = ivQrCode;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means the returned view
    // is the inflated layout root itself, so bind receives the ConstraintLayout rather than the
    // parent.
    View root = inflater.inflate(IbanLayouts.button_card_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups in a fixed order. A null from ViewBindings.findChildViewById for any id ends the block, and
   * NullPointerException is thrown with that id's resource name. The root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static ButtonCardStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IbanIds.statusButton;
      Button btnShare = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = IbanIds.statusCard;
      MaterialCardView cvQrCode = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = IbanIds.statusImage;
      ImageView ivQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = IbanIds.statusProgress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IbanIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed, so a root of the
      // wrong type fails with ClassCastException, not with the missing-view message.
      return new ButtonCardStatusBinding((ConstraintLayout) rootView, btnShare, cvQrCode, ivQrCode,
          progressBar, statusText);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null. getResourceName turns that number into its package:type/name form, so the message
    // names the entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
