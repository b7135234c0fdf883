/*
 * Wraps an already-inflated layout whose root is a ConstraintLayout and exposes its two content
 * cards, their two card frames and the toolbar as typed fields. There is no inflate method, so
 * callers must inflate the view elsewhere and pass it to bind. bind looks up every child by id,
 * fails on the first absent one, and builds the binding only when all five exist.
 */
package app.iban.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.feature.iban.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class IbanCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final PscCardContentView firstCard;

  @NonNull
  public final PscCardContentView secondCard;

  @NonNull
  public final MaterialCardView firstCardFrame;

  @NonNull
  public final MaterialCardView secondCardFrame;

  @NonNull
  public final MaterialToolbar toolbar;

  private IbanCardsBinding(@NonNull ConstraintLayout root, @NonNull PscCardContentView firstCard,
      @NonNull PscCardContentView secondCard, @NonNull MaterialCardView firstCardFrame,
      @NonNull MaterialCardView secondCardFrame, @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstCardFrame = firstCardFrame;
    this.secondCardFrame = secondCardFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Checks run in field order, so when several ids are missing only the first one in this order is
   * reported. For example, if the first card is present but cardsSecondCard is absent, id still
   * holds R.id.cardsSecondCard at the break.
   */
  @NonNull
  public static IbanCardsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cardsFirstCard;
      PscCardContentView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.cardsSecondCard;
      PscCardContentView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.cardsFirstFrame;
      MaterialCardView firstCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstCardFrame == null) {
        break missingId;
      }

      id = R.id.cardsSecondFrame;
      MaterialCardView secondCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondCardFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new IbanCardsBinding((ConstraintLayout) rootView, firstCard, secondCard,
          firstCardFrame, secondCardFrame, toolbar);
    }
    // getResourceName turns the int id into its package:id/name form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
