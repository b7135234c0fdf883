/*
 * Binds the views of a screen whose root is a ConstraintLayout: a MaterialButton, a
 * MaterialCardView, two plain views, a MonetaryAmountEditText, Flow and Group helpers, an
 * ImageView, two LinearLayouts, a ProgressBar, a MaterialToolbar, a TextInputLayout, ten TextViews
 * and a StatusView. Callers pass an already inflated root view to bind, the only way to build an
 * instance. bind fetches twenty-four children by id one after another and stops at the first that
 * is missing, naming its resource in a NullPointerException. Only after all are found does it cast
 * the root to ConstraintLayout and call the private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import at.ixvalor.android.core.ui.components.MonetaryAmountEditText;
import at.ixvalor.android.core.ui.status.StatusView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import res.Ids;

public final class DetailBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot hands callers the layout without a cast; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Every view is stored as found; the binding attaches no listeners or state to any of them.
   */
  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final MonetaryAmountEditText amountInput;

  /**
   * Flow and Group are ConstraintLayout helper widgets; bind finds them by id exactly like
   * ordinary children.
   */
  @NonNull
  public final Flow flowGroup;

  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final StatusView statusView;

  private DetailBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton payButton,
      @NonNull MaterialCardView cardView, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull MonetaryAmountEditText amountInput, @NonNull Flow flowGroup,
      @NonNull Group groupView, @NonNull ImageView logoImage, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout inputLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull StatusView statusView) {
    this.root = root;
    this.payButton = payButton;
    this.cardView = cardView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.amountInput = amountInput;
    this.flowGroup = flowGroup;
    this.groupView = groupView;
    this.logoImage = logoImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction; the binding never re-reads the view tree, so it
    // keeps pointing at the views found during bind.
    return root;
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that failed.
    int id;
    // The labeled block lets every missing view share one exit and one error message instead of
    // repeating a throw after each lookup.
    missingId: {
      id = Ids.payButton;
      // The found view is cast to the declared type on assignment, so a view of a different class
      // under this id fails with ClassCastException instead of the missing-view error.
      MaterialButton payButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = Ids.cardView;
      MaterialCardView cardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = Ids.firstDivider;
      View firstDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = Ids.secondDivider;
      View secondDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The view under this id must be a MonetaryAmountEditText or a subclass of it, or the
      // assignment cast fails.
      id = Ids.amountInput;
      MonetaryAmountEditText amountInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = Ids.flowGroup;
      Flow flowGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flowGroup == null) {
        break missingId;
      }

      id = Ids.groupView;
      Group groupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = Ids.logoImage;
      ImageView logoImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = Ids.leftPanel;
      LinearLayout leftPanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = Ids.rightPanel;
      LinearLayout rightPanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = Ids.progressBar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Ids.toolbar;
      MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.inputLayout;
      TextInputLayout inputLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Field and id names differ here: titleText is read from Ids.detailTitle and subtitleText
      // from Ids.detailSubtitle.
      id = Ids.detailTitle;
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.detailSubtitle;
      TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.labelOne;
      TextView labelOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = Ids.labelTwo;
      TextView labelTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = Ids.labelThree;
      TextView labelThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = Ids.labelFour;
      TextView labelFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = Ids.labelFive;
      TextView labelFive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = Ids.labelSix;
      TextView labelSix = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = Ids.labelSeven;
      TextView labelSeven = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = Ids.labelEight;
      TextView labelEight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // Last lookup; it runs only after the twenty-three earlier ones have all succeeded.
      id = Ids.statusView;
      StatusView statusView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast only on success, so a rootView that is not a ConstraintLayout passes
      // every lookup and then fails here with ClassCastException.
      return new DetailBinding((ConstraintLayout) rootView, payButton, cardView, firstDivider,
          secondDivider, amountInput, flowGroup, groupView, logoImage, leftPanel, rightPanel,
          progressBar, toolbar, inputLayout, titleText, subtitleText, labelOne, labelTwo,
          labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, statusView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view readably rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
