/*
 * Gives typed access to a MaterialCardView root holding two buttons, a Flow helper, a status text
 * and a PIN entry layout. bind looks up the two buttons, casts the root to MaterialCardView, then
 * looks up the flow, the status text and the PIN layout; the first missing id is named in the
 * thrown exception. The root is stored twice, as the private root returned by getRoot and as the
 * public cardView field, so both refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.pin.EnterPinLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a MaterialCardView holding a PIN entry layout, a status text and two buttons
 * arranged by a Flow helper.
 */
public final class PinEntryCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * The root card itself.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Flow buttonFlow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EnterPinLayout pinLayout;

  private PinEntryCardBinding(@NonNull MaterialCardView root, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull MaterialCardView cardView,
      @NonNull Flow buttonFlow, @NonNull TextView statusText, @NonNull EnterPinLayout pinLayout) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardView = cardView;
    this.buttonFlow = buttonFlow;
    this.statusText = statusText;
    this.pinLayout = pinLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static PinEntryCardBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the message after a break names it.
    int id;
    missingId: {
      id = ViewIds.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a MaterialCardView throws
      // ClassCastException only when both buttons were found, otherwise the missing button is
      // reported first.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.button_flow;
      Flow buttonFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlow == null) {
        break missingId;
      }

      // statusText is read from ViewIds.message_text.
      id = ViewIds.message_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.pin_layout;
      EnterPinLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      // cardView is passed for both the root and the cardView parameters.
      return new PinEntryCardBinding(cardView, primaryButton, secondaryButton,
          cardView, buttonFlow, statusText, pinLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
