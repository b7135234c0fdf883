/*
 * Binds a screen laid out in a ConstraintLayout, holding three PscCardContentView cards, three
 * MaterialCardView cards, a ScrollView and a MaterialToolbar, to typed public fields. The static
 * bind method finds each required child by its ID in a fixed order. Only when all eight are found
 * does it pass them to the private constructor, so an instance always has every field set. getRoot
 * returns the same view that was given to bind.
 */
package account.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.feature.account.AccountViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class CardsScrollToolbarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the rootView passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final PscCardContentView firstContentCard;

  @NonNull
  public final PscCardContentView secondContentCard;

  @NonNull
  public final PscCardContentView thirdContentCard;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  private CardsScrollToolbarBinding(@NonNull ConstraintLayout root,
      @NonNull PscCardContentView firstContentCard, @NonNull PscCardContentView secondContentCard,
      @NonNull PscCardContentView thirdContentCard, @NonNull MaterialCardView infoCard,
      @NonNull MaterialCardView summaryCard, @NonNull MaterialCardView actionCard,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.firstContentCard = firstContentCard;
    this.secondContentCard = secondContentCard;
    this.thirdContentCard = thirdContentCard;
    this.infoCard = infoCard;
    this.summaryCard = summaryCard;
    this.actionCard = actionCard;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each step writes its ID into id before searching. When a lookup returns null, the break leaves
   * the missingId block with id still holding the ID of the view that was not found. Only the
   * first missing view in this order is reported, and the lookups after it never run.
   */
  @NonNull
  public static CardsScrollToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AccountViewIds.cardsFirstContentCard;
      PscCardContentView firstContentCard = ViewBindings.findChildViewById(rootView, id);
      if (firstContentCard == null) {
        break missingId;
      }

      id = AccountViewIds.cardsSecondContentCard;
      PscCardContentView secondContentCard = ViewBindings.findChildViewById(rootView, id);
      if (secondContentCard == null) {
        break missingId;
      }

      id = AccountViewIds.cardsThirdContentCard;
      PscCardContentView thirdContentCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdContentCard == null) {
        break missingId;
      }

      id = AccountViewIds.infoCard;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = AccountViewIds.summaryCard;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = AccountViewIds.actionCard;
      MaterialCardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      // CheckboxListBinding, DetailsScreenBinding and PinEntryBinding look up the toolbar under
      // this same unprefixed toolbar ID, and DetailsScreenBinding also uses the same scrollView
      // ID.
      id = AccountViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AccountViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type makes
      // this line throw ClassCastException instead of returning.
      return new CardsScrollToolbarBinding((ConstraintLayout) rootView, firstContentCard,
          secondContentCard, thirdContentCard, infoCard, summaryCard, actionCard, scrollView,
          toolbar);
    }
    // Reached only through a break. For example, if the first two content cards are found but the
    // third is not, id is still cardsThirdContentCard here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
