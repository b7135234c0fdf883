/*
 * Binds a small section layout that IbanDetailsBinding uses for its card content, and exposes two
 * divider views and one text view. bind checks the three ids in order and throws with the name of
 * the first missing id. It casts the root to ConstraintLayout only when all three are found.
 */
package app.iban.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.R;

public final class IbanSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Filled from R.id.sectionLabelText.
   */
  @NonNull
  public final TextView fee;

  private IbanSectionBinding(@NonNull ConstraintLayout root, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull TextView fee) {
    this.root = root;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.fee = fee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IbanSectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.sectionDividerTop;
      // Both dividers are typed only as View, so any view type passes. Only fee must be a
      // TextView.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.sectionDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.sectionLabelText;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      // IbanDetailsBinding passes its included view here, so a root that is not a ConstraintLayout
      // fails with ClassCastException during the details bind.
      return new IbanSectionBinding((ConstraintLayout) rootView, dividerTop, dividerBottom,
          fee);
    }
    // For example, a missing sectionDividerBottom leaves id at R.id.sectionDividerBottom, and its
    // package:id/name form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
