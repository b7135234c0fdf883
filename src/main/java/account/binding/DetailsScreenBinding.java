/*
 * Binds a detail screen whose ConstraintLayout root holds twenty required children: a Barrier, a
 * Button, three PscCardContentView cards, four MaterialCardViews, two Groups, a RecyclerView, a
 * ScrollView, a toolbar, two titles, two subtitles, a StatusView and a blocking loading overlay.
 * The static bind method searches for each child by ID in one fixed sequence. It hands the full
 * set to the private constructor, or throws naming the first ID it could not find. getRoot returns
 * the root that bind was given.
 */
package account.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.account.AccountViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Barrier and Group are ConstraintLayout helper objects, yet bind finds them by ID like ordinary
   * children and requires them just as strictly.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button button;

  @NonNull
  public final PscCardContentView firstContentCard;

  @NonNull
  public final PscCardContentView secondContentCard;

  @NonNull
  public final PscCardContentView thirdContentCard;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialCardView fourthCard;

  /**
   * As ConstraintLayout Groups, firstGroup and secondGroup pass visibility changes on to the views
   * they reference in the layout. Changing one can therefore show or hide several bound views at
   * once.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the same scrollView ID as in CardsScrollToolbarBinding.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView firstSubtitle;

  @NonNull
  public final TextView secondSubtitle;

  /**
   * StatusView and the loading overlay are the last two lookups, so a layout missing both reports
   * only statusView.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  /**
   * Private: instances come only from bind, which passes an argument only after checking that it
   * is not null.
   */
  private DetailsScreenBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull Button button, @NonNull PscCardContentView firstContentCard,
      @NonNull PscCardContentView secondContentCard, @NonNull PscCardContentView thirdContentCard,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull MaterialCardView thirdCard, @NonNull MaterialCardView fourthCard,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView firstTitle, @NonNull TextView secondTitle, @NonNull TextView firstSubtitle,
      @NonNull TextView secondSubtitle, @NonNull StatusView statusView,
      @NonNull BlockingOverlayLoadingView loadingOverlay) {
    this.root = root;
    this.barrier = barrier;
    this.button = button;
    this.firstContentCard = firstContentCard;
    this.secondContentCard = secondContentCard;
    this.thirdContentCard = thirdContentCard;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.firstSubtitle = firstSubtitle;
    this.secondSubtitle = secondSubtitle;
    this.statusView = statusView;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * All twenty lookups share one id variable, and each assignment happens before its search. So at
   * any break, id names exactly the view whose lookup failed. Views later in the order are not
   * searched once one is missing, so correcting one missing ID can expose another on the next run.
   */
  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AccountViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The button uses detailsButton, not the firstButton or secondButton IDs that
      // TwoButtonLoadingBinding binds.
      id = AccountViewIds.detailsButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AccountViewIds.detailsFirstContentCard;
      PscCardContentView firstContentCard = ViewBindings.findChildViewById(rootView, id);
      if (firstContentCard == null) {
        break missingId;
      }

      id = AccountViewIds.detailsSecondContentCard;
      PscCardContentView secondContentCard = ViewBindings.findChildViewById(rootView, id);
      if (secondContentCard == null) {
        break missingId;
      }

      id = AccountViewIds.detailsThirdContentCard;
      PscCardContentView thirdContentCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdContentCard == null) {
        break missingId;
      }

      id = AccountViewIds.detailsFirstCard;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = AccountViewIds.detailsSecondCard;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = AccountViewIds.detailsThirdCard;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = AccountViewIds.detailsFourthCard;
      MaterialCardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = AccountViewIds.detailsFirstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = AccountViewIds.detailsSecondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = AccountViewIds.detailsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // barrier, scrollView, toolbar, statusView and loadingOverlay use unprefixed IDs that other
      // bindings here also use; every other lookup in this method uses a details-prefixed ID.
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

      id = AccountViewIds.detailsFirstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = AccountViewIds.detailsSecondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = AccountViewIds.detailsFirstSubtitle;
      TextView firstSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitle == null) {
        break missingId;
      }

      id = AccountViewIds.detailsSecondSubtitle;
      TextView secondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secondSubtitle == null) {
        break missingId;
      }

      id = AccountViewIds.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = AccountViewIds.loadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many parameters share a
      // type, so swapping two of the same type would still compile and put the wrong view in a
      // field.
      return new DetailsScreenBinding((ConstraintLayout) rootView, barrier, button,
          firstContentCard, secondContentCard, thirdContentCard, firstCard, secondCard, thirdCard,
          fourthCard, firstGroup, secondGroup, recyclerView, scrollView, toolbar, firstTitle,
          secondTitle, firstSubtitle, secondSubtitle, statusView, loadingOverlay);
    }
    // Reached only through a break; a successful run returns inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
