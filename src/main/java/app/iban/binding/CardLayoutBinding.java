/*
 * Wraps an inflated card layout so its child views can be reached through typed final fields
 * instead of repeated id lookups. The static bind method looks up each required view under a given
 * root, in declaration order, and calls the private constructor only once all of them are found. A
 * constructed binding therefore holds no null view. If a lookup fails, bind stops at that view and
 * throws with the resource name of its id. getRoot hands back the root the layout was bound from.
 */
package app.iban.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/** View binding for a card layout of the IBAN feature. */
public final class CardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final ConstraintLayout contentLayout;
  /**
   * Looked up by the IbanIds.contentCard id, not by an id named card.
   */
  @NonNull public final MaterialCardView card;
  /**
   * Looked up by IbanIds.divider, the same id FormLayoutBinding stores as topDivider.
   */
  @NonNull public final View separator;
  @NonNull public final ImageButton ibShareBeneficiary;
  @NonNull public final ImageButton ibShareIban;
  @NonNull public final ImageButton ibShareBic;
  @NonNull public final View dividerView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextView titleText;
  @NonNull public final TextView tvBeneficiaryDetailsSubtitle;
  @NonNull public final TextView labelText;
  @NonNull public final TextView tvIbanDetailsSubtitle;
  @NonNull public final TextView noteText;
  @NonNull public final TextView tvBicDetailsSubtitle;

  /**
   * Private, so bind is the only way in, and it passes only views already checked against null.
   */
  private CardLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCardView card,
      @NonNull View separator,
      @NonNull ImageButton ibShareBeneficiary,
      @NonNull ImageButton ibShareIban,
      @NonNull ImageButton ibShareBic,
      @NonNull View dividerView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText,
      @NonNull TextView tvBeneficiaryDetailsSubtitle,
      @NonNull TextView labelText,
      @NonNull TextView tvIbanDetailsSubtitle,
      @NonNull TextView noteText,
      @NonNull TextView tvBicDetailsSubtitle
  ) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.card = card;
    this.separator = separator;
    this.ibShareBeneficiary = ibShareBeneficiary;
    this.ibShareIban = ibShareIban;
    this.ibShareBic = ibShareBic;
    this.dividerView = dividerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tvBeneficiaryDetailsSubtitle = tvBeneficiaryDetailsSubtitle;
    this.labelText = labelText;
    this.tvIbanDetailsSubtitle = tvIbanDetailsSubtitle;
    this.noteText = noteText;
    this.tvBicDetailsSubtitle = tvBicDetailsSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Resolves the fourteen child views one after another. Each step first stores the id, then looks
   * it up, so at the first null the break leaves id naming the missing view and later ids are
   * never tried. A root that is not a ConstraintLayout passes every lookup but fails on the cast
   * with ClassCastException.
   */
  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still readable after a break.
    int id;
    // A break out of this block skips the return below and falls through to the error path.
    missingId:
    {
      id = IbanIds.contentLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IbanIds.contentCard;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = IbanIds.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = IbanIds.ibShareBeneficiary;
      ImageButton ibShareBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (ibShareBeneficiary == null) {
        break missingId;
      }

      id = IbanIds.ibShareIban;
      ImageButton ibShareIban = ViewBindings.findChildViewById(rootView, id);
      if (ibShareIban == null) {
        break missingId;
      }

      id = IbanIds.ibShareBic;
      ImageButton ibShareBic = ViewBindings.findChildViewById(rootView, id);
      if (ibShareBic == null) {
        break missingId;
      }

      id = IbanIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = IbanIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IbanIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IbanIds.tvBeneficiaryDetailsSubtitle;
      TextView tvBeneficiaryDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaryDetailsSubtitle == null) {
        break missingId;
      }

      id = IbanIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = IbanIds.tvIbanDetailsSubtitle;
      TextView tvIbanDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIbanDetailsSubtitle == null) {
        break missingId;
      }

      id = IbanIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = IbanIds.tvBicDetailsSubtitle;
      TextView tvBicDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBicDetailsSubtitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new CardLayoutBinding((ConstraintLayout) rootView, contentLayout, card, separator,
          ibShareBeneficiary, ibShareIban, ibShareBic, dividerView, toolbar, titleText, tvBeneficiaryDetailsSubtitle,
          labelText, tvIbanDetailsSubtitle, noteText, tvBicDetailsSubtitle);
    }
    // Example: if labelText is absent, the first ten lookups succeed, id holds IbanIds.labelText,
    // and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
