/*
 * Binds a ConstraintLayout screen with a toolbar, a title text, and three MaterialCardViews
 * alongside three PscCardContentViews. Only bind is provided, so the caller must inflate or
 * otherwise obtain the root and pass it in. bind either fills all eight fields or throws, so every
 * field of an instance refers to a view that was found.
 */
package app.iban.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.feature.iban.IbanIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class CardsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each content view is found by its own id, apart from the cards, so this binding records no
   * link between firstContent and firstCard beyond the ids each was found by.
   */
  @NonNull
  public final PscCardContentView firstContent;

  @NonNull
  public final PscCardContentView secondContent;

  @NonNull
  public final PscCardContentView thirdContent;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  private CardsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PscCardContentView firstContent, @NonNull PscCardContentView secondContent,
      @NonNull PscCardContentView thirdContent, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstContent = firstContent;
    this.secondContent = secondContent;
    this.thirdContent = thirdContent;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up eight views in a fixed order and throws NullPointerException naming the first id for
   * which ViewBindings.findChildViewById returns null. A root that is not a ConstraintLayout fails with ClassCastException,
   * but only after all lookups pass.
   */
  @NonNull
  public static CardsContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Contents are looked up before cards, so if secondContent and firstCard are both missing,
      // the exception names cardsSecondContent.
      id = IbanIds.cardsFirstContent;
      PscCardContentView firstContent = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = IbanIds.cardsSecondContent;
      PscCardContentView secondContent = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
      if (secondContent == null) {
        break missingId;
      }

      id = IbanIds.cardsThirdContent;
      PscCardContentView thirdContent = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
      if (thirdContent == null) {
        break missingId;
      }

      id = IbanIds.cardsFirstCard;
      MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = IbanIds.cardsSecondCard;
      MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = IbanIds.cardsThirdCard;
      MaterialCardView thirdCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      // IbanIds.toolbar is also used by PinKeyboardBinding, PreviewToolbarBinding and
      // ToolbarDisclaimerBinding, so a change to that id affects all four bindings.
      id = IbanIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IbanIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order, with the root cast put first.
      return new CardsContentBinding((ConstraintLayout) rootView, firstContent, secondContent,
          thirdContent, firstCard, secondCard, thirdCard, toolbar, titleText);
    }
    // This line is reached only via break, with id set to the last constant assigned. For example,
    // if the three contents and firstCard were found but secondCard was not, id is
    // IbanIds.cardsSecondCard and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
