/*
 * Binds an already inflated form layout to typed, final fields. The caller inflates the layout,
 * and its root must be a ConstraintLayout. bind looks up eight child views by id in a fixed order
 * and casts each one. It then passes them with the root to the private constructor. No inflate
 * method exists here, so a binding only exists after the caller passes a root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final BlockingOverlayLoadingView loadingView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order differs from field order, so callers must follow this sequence. titleText and
   * messageText are both TextView, so swapping them at the call site compiles and silently
   * mislabels the views.
   */
  private CardFormBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull Button submitButton,
    @NonNull MaterialCardView card,
    @NonNull TextInputEditText input,
    @NonNull MaterialToolbar toolbar,
    @NonNull TextInputLayout inputLayout,
    @NonNull TextView titleText,
    @NonNull TextView messageText,
    @NonNull BlockingOverlayLoadingView loadingView
  ) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.card = card;
    this.input = input;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns only when all eight ids are found. Lookups run top to bottom, so if both formCard and
   * toolbar are absent, id still holds formCard when the block is left, and the exception names
   * only that one.
   */
  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.confirmButton;
      // findChildViewById searches the views below the root, not the root itself. A view of
      // another class under this id fails with ClassCastException, not with the missing-view
      // exception.
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.formCard;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.formInput;
      TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.formInputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      BlockingOverlayLoadingView loadingView = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new CardFormBinding((ConstraintLayout) rootView, submitButton, card, input, toolbar,
          inputLayout, titleText, messageText, loadingView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
