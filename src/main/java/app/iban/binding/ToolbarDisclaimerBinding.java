/*
 * Binds a ConstraintLayout screen with a toolbar, two header texts, a button, four
 * MaterialCardViews, two ConstraintLayout Groups, two PscCardContentViews, a PscDisclaimerView and
 * a blocking loading overlay. Only bind is provided, so the caller inflates the layout and passes
 * its root. bind runs fourteen lookups into locals, and only after all of them succeed does it
 * cast the root and build the binding, so no partly filled instance can exist.
 */
package app.iban.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.feature.iban.IbanIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ToolbarDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final MaterialCardView cardFour;

  /**
   * A Group is a ConstraintLayout helper that changes the visibility of the views it references.
   * It is itself a child view, so it is looked up by id like the others.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final PscCardContentView contentOne;

  @NonNull
  public final PscCardContentView contentTwo;

  @NonNull
  public final PscDisclaimerView disclaimer;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  /**
   * This field is filled from the view with id IbanIds.titleText, not from an id named for a
   * subtitle.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This field is filled from the view with id IbanIds.headerText; the field name and the id
   * constant differ.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The parameter order (disclaimer, loadingOverlay, subtitleText, toolbar, titleText at the end)
   * differs from the lookup order in bind. subtitleText and titleText are both TextView, so
   * swapping those two arguments would still compile.
   */
  private ToolbarDisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull MaterialCardView cardThree, @NonNull MaterialCardView cardFour,
      @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull PscCardContentView contentOne,
      @NonNull PscCardContentView contentTwo, @NonNull PscDisclaimerView disclaimer,
      @NonNull BlockingOverlayLoadingView loadingOverlay, @NonNull TextView subtitleText,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.contentOne = contentOne;
    this.contentTwo = contentTwo;
    this.disclaimer = disclaimer;
    this.loadingOverlay = loadingOverlay;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in a fixed order and throws NullPointerException with the resource name of
   * the first id for which ViewBindings.findChildViewById returns null. Reordering the lookups changes which id is reported
   * when several are missing.
   */
  @NonNull
  public static ToolbarDisclaimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The button is looked up first, so if it is missing the message names disclaimerButton even
      // when later views are also absent.
      id = IbanIds.disclaimerButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IbanIds.cardOne;
      MaterialCardView cardOne = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = IbanIds.cardTwo;
      MaterialCardView cardTwo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = IbanIds.cardThree;
      MaterialCardView cardThree = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = IbanIds.cardFour;
      MaterialCardView cardFour = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = IbanIds.groupOne;
      Group groupOne = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = IbanIds.groupTwo;
      Group groupTwo = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = IbanIds.contentOne;
      PscCardContentView contentOne = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
      if (contentOne == null) {
        break missingId;
      }

      id = IbanIds.contentTwo;
      PscCardContentView contentTwo = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
      if (contentTwo == null) {
        break missingId;
      }

      id = IbanIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // For example, if the layout lacks headerText, id is IbanIds.headerText when the break
      // happens, so the exception names headerText even though the field it would fill is
      // titleText.
      id = IbanIds.headerText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IbanIds.titleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IbanIds.disclaimer;
      PscDisclaimerView disclaimer = (PscDisclaimerView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = IbanIds.loadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all fourteen lookups. A root of
      // another type that has every child therefore fails with ClassCastException rather than the
      // missing-view message.
      return new ToolbarDisclaimerBinding((ConstraintLayout) rootView, button, cardOne, cardTwo,
          cardThree, cardFour, groupOne, groupTwo, contentOne, contentTwo, disclaimer,
          loadingOverlay, subtitleText, toolbar, titleText);
    }
    // getResourceName turns the number left in id by the last assignment into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
