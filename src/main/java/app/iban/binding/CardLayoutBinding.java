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
   * This is the view passed to bind, and getRoot returns it unchanged.
   */
  @NonNull private final ConstraintLayout root;

  /**
   * No field is ever null, because only bind calls the constructor, and only after every lookup
   * succeeded. contentLayout is a nested ConstraintLayout separate from root.
   */
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final MaterialCardView card;
  @NonNull public final View separator;
  @NonNull public final ImageButton firstButton;
  @NonNull public final ImageButton secondButton;
  @NonNull public final ImageButton thirdButton;
  @NonNull public final View dividerView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextView titleText;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView labelText;
  @NonNull public final TextView valueText;
  @NonNull public final TextView noteText;
  @NonNull public final TextView hintText;

  private CardLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCardView card,
      @NonNull View separator,
      @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton,
      @NonNull ImageButton thirdButton,
      @NonNull View dividerView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView labelText,
      @NonNull TextView valueText,
      @NonNull TextView noteText,
      @NonNull TextView hintText
  ) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.card = card;
    this.separator = separator;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.dividerView = dividerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Binds an inflated card layout. A missing required view breaks out of the labeled block, and id
   * still holds that view's ID for the message.
   */
  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = IbanIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IbanIds.contentCard;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // separator is bound to the shared divider ID, while dividerView has its own ID. Swapping
      // these two IDs would swap which view each field refers to.
      id = IbanIds.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = IbanIds.firstButton;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = IbanIds.secondButton;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = IbanIds.thirdButton;
      ImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = IbanIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The toolbar ID is shared by all three layouts bound in this package.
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

      id = IbanIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IbanIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = IbanIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = IbanIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = IbanIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new CardLayoutBinding((ConstraintLayout) rootView, contentLayout, card, separator,
          firstButton, secondButton, thirdButton, dividerView, toolbar, titleText, subtitleText,
          labelText, valueText, noteText, hintText);
    }
    // Runs only after a break. getResourceName throws Resources.NotFoundException for an ID
    // without a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
