/*
 * Binds a result screen with a ConstraintLayout root and fourteen child views, among them a dash
 * line, an icon, six texts and a status view. Only bind is offered, so the caller supplies an
 * already inflated root. bind resolves the children by id in a fixed order and reports the first
 * absent one through a NullPointerException that carries its resource name. Otherwise it casts the
 * root and builds a binding whose fields are final.
 */
package viewbinding.pinshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.pinshop.PinShopViewIds;
import at.ixvalor.android.feature.pinshop.RoundedDashLineView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of its layout; {@link #bind(View)} throws if a required view is missing.
 */
public final class ResultBinding implements ViewBinding {

  @NonNull public final MaterialButton button;

  /**
   * A nested ConstraintLayout found by id below the root; it is a different view from root, which
   * is reachable only through getRoot.
   */
  @NonNull public final ConstraintLayout layout;

  @NonNull public final MaterialCardView card;

  @NonNull private final ConstraintLayout root;

  /**
   * A feature-specific view type; bind checks that a view with the dashLine id exists and, through
   * the generic lookup, that it has this class.
   */
  @NonNull public final RoundedDashLineView dashLine;

  @NonNull public final ImageView icon;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final MaterialToolbar toolbar;

  /**
   * The six text fields differ only by their ids, resultTextOne through resultTextSix, which bind
   * maps one to one onto these fields.
   */
  @NonNull public final TextView textOne;

  @NonNull public final TextView textTwo;

  @NonNull public final TextView textThree;

  @NonNull public final TextView textFour;

  @NonNull public final TextView textFive;

  @NonNull public final TextView textSix;

  @NonNull public final StatusView statusView;

  /**
   * Six TextView parameters in a row; bind passes them in ascending order, and any reordering
   * would still compile but put text into the wrong view.
   */
  private ResultBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
      @NonNull ConstraintLayout layout, @NonNull MaterialCardView card,
      @NonNull RoundedDashLineView dashLine, @NonNull ImageView icon,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull StatusView statusView) {
    this.root = root;
    this.button = button;
    this.layout = layout;
    this.card = card;
    this.dashLine = dashLine;
    this.icon = icon;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that came back null. If
    // resultIcon and resultTextThree were both absent, the break at resultIcon ends the search and
    // only that name is reported.
    int id;
    missingId:
    {
      id = PinShopViewIds.resultButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = PinShopViewIds.resultLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = PinShopViewIds.resultCard;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = PinShopViewIds.dashLine;
      RoundedDashLineView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = PinShopViewIds.resultIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = PinShopViewIds.resultProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Same toolbar and statusView id constants as the checkout and search bindings; the lookup
      // only searches beneath this rootView, so those layouts do not affect it.
      id = PinShopViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = PinShopViewIds.resultTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = PinShopViewIds.resultTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = PinShopViewIds.resultTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = PinShopViewIds.resultTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = PinShopViewIds.resultTextFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = PinShopViewIds.resultTextSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = PinShopViewIds.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Runs only after all fourteen children were found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ResultBinding((ConstraintLayout) rootView, button, layout,
               card, dashLine, icon, progressBar, toolbar,
               textOne, textTwo, textThree, textFour, textFive, textSix,
               statusView);
    }
    // Resolves the numeric id into its resource name so the message names the absent view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
