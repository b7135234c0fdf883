/*
 * Binds a details screen to typed, final fields. The screen has three LinearLayout sections, a
 * scroll view, five text views, an empty card, a progress bar, a loading view, a toolbar, a
 * divider and an action button. bind looks up sixteen children of the root in a fixed order and
 * stops at the first absent one, reporting its id. Otherwise it hands all of them, plus the root
 * cast to ConstraintLayout, to the private constructor. Callers can change the views through the
 * public fields but cannot replace them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscEmptyCard;
import at.ixvalor.android.core.ui.components.TintedProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class DetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  /**
   * Kept as a plain View, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final BlockingOverlayLoadingView loadingView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final MaterialToolbar topSection;

  @NonNull
  public final PscEmptyCard emptyCard;

  @NonNull
  public final TintedProgressBar progressBar;

  /**
   * The constructor takes seventeen arguments. Five are TextView (footer, header, status, amount,
   * body) and three are LinearLayout (first, second, third). A misordered argument of the same
   * type still compiles, so check every change against the call at the end of bind.
   */
  private DetailsBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull Button button,
    @NonNull PscEmptyCard emptyCard,
    @NonNull LinearLayout firstSection,
    @NonNull TextView footerText,
    @NonNull TextView headerText,
    @NonNull LinearLayout secondSection,
    @NonNull TintedProgressBar progressBar,
    @NonNull TextView statusText,
    @NonNull LinearLayout thirdSection,
    @NonNull BlockingOverlayLoadingView loadingView,
    @NonNull TextView amountText,
    @NonNull TextView bodyText,
    @NonNull MaterialCardView card,
    @NonNull ScrollView scrollView,
    @NonNull MaterialToolbar topSection,
    @NonNull View divider
  ) {
    this.rootView = rootView;
    this.button = button;
    this.emptyCard = emptyCard;
    this.firstSection = firstSection;
    this.footerText = footerText;
    this.headerText = headerText;
    this.secondSection = secondSection;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.thirdSection = thirdSection;
    this.loadingView = loadingView;
    this.amountText = amountText;
    this.bodyText = bodyText;
    this.card = card;
    this.scrollView = scrollView;
    this.topSection = topSection;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches actionButton, emptyCard, the three sections, detailsCard, progressBar, scrollView,
   * toolbar, the five texts, divider and detailsLoadingView, in that order. If both statusText and
   * divider are absent, the loop breaks at statusText, and the exception names only it.
   */
  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.actionButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.emptyCard;
      PscEmptyCard emptyCard = (PscEmptyCard) ViewBindings.findChildViewById(rootView, id);
      if (emptyCard == null) {
        break missingId;
      }

      id = ViewIds.firstSection;
      LinearLayout firstSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = ViewIds.secondSection;
      LinearLayout secondSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = ViewIds.thirdSection;
      LinearLayout thirdSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      // The card is looked up under detailsCard, so the layout must give its MaterialCardView that
      // id.
      id = ViewIds.detailsCard;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      TintedProgressBar progressBar = (TintedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar topSection = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // The only lookup without a cast, so for the divider just the null check can fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This screen's loading view is found under detailsLoadingView, not under the loadingView id
      // used by other bind methods here.
      id = ViewIds.detailsLoadingView;
      BlockingOverlayLoadingView loadingView = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above.
      return new DetailsBinding((ConstraintLayout) rootView, button, emptyCard,
          firstSection, footerText, headerText, secondSection, progressBar, statusText, thirdSection,
          loadingView, amountText, bodyText, card, scrollView, topSection, divider);
    }
    // The id left in id is the first one that failed. getResourceName turns it into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
