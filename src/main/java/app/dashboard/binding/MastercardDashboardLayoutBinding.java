/*
 * Binds the views of a Mastercard-specific dashboard layout to typed, final fields, using the same
 * lookup-then-construct approach as the general dashboard binding. The static bind method searches
 * the children of an inflated root for each required id in a fixed order and hands the views to
 * the private constructor only when all of them are present. Several fields are filled from ids
 * whose names differ from the field names, so the field names alone do not tell which layout id
 * backs them. A missing view ends bind with a NullPointerException that names its resource.
 */
package app.dashboard.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscDashboardActionCard;
import at.ixvalor.android.core.ui.components.PscSwipeRefreshLayout;
import at.ixvalor.android.feature.dashboard.ResourceIds;
import at.ixvalor.android.feature.dashboard.mastercard.components.MastercardDashboardActivateCardAndContactCustomerCareLayout;
import at.ixvalor.android.feature.dashboard.mastercard.components.MastercardDashboardContactCustomerCareLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the single root
 * it was created from.
 */
public final class MastercardDashboardLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind after a FrameLayout cast.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  /**
   * A FrameLayout found below the root under its own id, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PscSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final PscDashboardActionCard actionCardOne;

  @NonNull
  public final MastercardDashboardActivateCardAndContactCustomerCareLayout activateCardLayout;

  @NonNull
  public final MastercardDashboardContactCustomerCareLayout contactCareLayout;

  @NonNull
  public final PscDashboardActionCard actionCardTwo;

  @NonNull
  public final PscDashboardActionCard actionCardThree;

  private MastercardDashboardLayoutBinding(@NonNull FrameLayout root, @NonNull Barrier barrier,
      @NonNull Button buttonOne, @NonNull Button buttonTwo, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView cardThree,
      @NonNull FrameLayout frameLayout, @NonNull Flow flow, @NonNull Group groupOne,
      @NonNull Group groupTwo, @NonNull ImageView image, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressOne, @NonNull ProgressBar progressTwo,
      @NonNull RecyclerView recyclerView, @NonNull PscSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull PscDashboardActionCard actionCardOne,
      @NonNull MastercardDashboardActivateCardAndContactCustomerCareLayout activateCardLayout,
      @NonNull MastercardDashboardContactCustomerCareLayout contactCareLayout,
      @NonNull PscDashboardActionCard actionCardTwo,
      @NonNull PscDashboardActionCard actionCardThree) {
    this.root = root;
    this.barrier = barrier;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.frameLayout = frameLayout;
    this.flow = flow;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.image = image;
    this.linearLayout = linearLayout;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.actionCardOne = actionCardOne;
    this.activateCardLayout = activateCardLayout;
    this.contactCareLayout = contactCareLayout;
    this.actionCardTwo = actionCardTwo;
    this.actionCardThree = actionCardThree;
  }

  /**
   * Hands back the same root object that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Requires rootView to be a FrameLayout whose descendants contain every listed id.
   * findChildViewById returns null for a root that is not a ViewGroup, which makes the first
   * lookup fail and report barrier.
   */
  @NonNull
  public static MastercardDashboardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its resource name is then reported.
    int id;
    // id stays in scope after the labelled block ends, so the failing lookup's id is still there
    // for the error message.
    missingId: {
      id = ResourceIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.buttonOne;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      // The field buttonTwo is read from the buttonSix id, so the id, not the field name, decides
      // which button is bound here.
      id = ResourceIds.buttonSix;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = ResourceIds.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      // cardTwo comes from mastercardCard and cardThree from cardFour, so field order and id order
      // do not line up one to one.
      id = ResourceIds.mastercardCard;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = ResourceIds.cardFour;
      MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = ResourceIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The single flow field is backed by the flowOne id, and the two groups use
      // Mastercard-specific group ids.
      id = ResourceIds.flowOne;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ResourceIds.mastercardGroupOne;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = ResourceIds.mastercardGroupTwo;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      // image is bound to the imageTwo id, and linearLayout below is bound to layoutOne.
      id = ResourceIds.imageTwo;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.layoutOne;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.progressOne;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = ResourceIds.progressTwo;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      PscSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // textFive is filled from the textSix id; the four text fields before it use ids with
      // matching names.
      id = ResourceIds.textSix;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // The first action card comes from mastercardActionCard, while actionCardTwo and
      // actionCardThree use ids named after their fields.
      id = ResourceIds.mastercardActionCard;
      PscDashboardActionCard actionCardOne = ViewBindings.findChildViewById(rootView, id);
      if (actionCardOne == null) {
        break missingId;
      }

      // The declared type of the variable decides the class expected under this id; a view of a
      // different class here raises ClassCastException rather than the missing-view error.
      id = ResourceIds.activateCardLayout;
      MastercardDashboardActivateCardAndContactCustomerCareLayout activateCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateCardLayout == null) {
        break missingId;
      }

      id = ResourceIds.contactCareLayout;
      MastercardDashboardContactCustomerCareLayout contactCareLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactCareLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionCardTwo;
      PscDashboardActionCard actionCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionCardTwo == null) {
        break missingId;
      }

      id = ResourceIds.actionCardThree;
      PscDashboardActionCard actionCardThree = ViewBindings.findChildViewById(rootView, id);
      if (actionCardThree == null) {
        break missingId;
      }

      // Runs only after all lookups have returned non-null views; the FrameLayout cast on rootView
      // is the last check that can fail.
      return new MastercardDashboardLayoutBinding((FrameLayout) rootView, barrier, buttonOne,
          buttonTwo, cardOne, cardTwo, cardThree, frameLayout, flow, groupOne, groupTwo, image,
          linearLayout, progressOne, progressTwo, recyclerView, swipeRefreshLayout, textOne,
          textTwo, textThree, textFour, textFive, actionCardOne, activateCardLayout,
          contactCareLayout, actionCardTwo, actionCardThree);
    }
    // After a break, id holds the first missing view's id in lookup order. For example, if only
    // contactCareLayout is absent, every earlier view has been found and the message names that
    // layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; the message names exactly one missing view
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
