/*
 * Binds a dashboard layout's views to typed, final fields so that callers reach them without
 * repeated lookups. The static bind method takes a root view that is already inflated and looks up
 * each required child by its ResourceIds constant in a fixed order. Only when every lookup
 * succeeds does it pass the views to the private constructor, and getRoot then returns that same
 * root as a FrameLayout. If a lookup fails, bind stops at the first missing view and throws a
 * NullPointerException naming its resource, so a binding that is returned never holds a null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.core.ui.components.PscDashboardActionCard;
import at.ixvalor.android.core.ui.components.PscSwipeRefreshLayout;
import at.ixvalor.android.feature.dashboard.ResourceIds;

import com.google.android.material.card.MaterialCardView;

/**
 * Each instance belongs to one root view. Because every field is final, the references stay fixed
 * for the life of the binding, and a newly inflated view needs its own bind call.
 */
public final class DashboardLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * ConstraintLayout helper that other views can be constrained to; its position follows the
   * outermost edge of the views it references, and it is looked up like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final Button buttonFive;

  @NonNull
  public final Button buttonSix;

  @NonNull
  public final Button buttonSeven;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final PscCardContentView contentOne;

  @NonNull
  public final PscCardContentView contentTwo;

  @NonNull
  public final PscCardContentView contentThree;

  @NonNull
  public final MaterialCardView cardFour;

  /**
   * Flow helpers lay out the views they reference in a chain or in wrapped rows, while those views
   * stay direct children of their ConstraintLayout.
   */
  @NonNull
  public final Flow flowOne;

  @NonNull
  public final Flow flowTwo;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Changing a Group's visibility applies to every view it references, so toggling the group shows
   * or hides them together.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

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
  public final TextView textSix;

  @NonNull
  public final PscDashboardActionCard actionCard;

  private DashboardLayoutBinding(@NonNull FrameLayout root, @NonNull Barrier barrier,
      @NonNull Button buttonOne, @NonNull Button buttonTwo, @NonNull Button buttonThree,
      @NonNull Button buttonFour, @NonNull Button buttonFive, @NonNull Button buttonSix,
      @NonNull Button buttonSeven, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ConstraintLayout constraintLayoutTwo, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView cardThree,
      @NonNull PscCardContentView contentOne, @NonNull PscCardContentView contentTwo,
      @NonNull PscCardContentView contentThree, @NonNull MaterialCardView cardFour,
      @NonNull Flow flowOne, @NonNull Flow flowTwo,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Group groupOne,
      @NonNull Group groupTwo, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo,
      @NonNull LinearLayout layoutThree, @NonNull ProgressBar progressOne,
      @NonNull ProgressBar progressTwo, @NonNull RecyclerView recyclerView,
      @NonNull PscSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull PscDashboardActionCard actionCard) {
    this.root = root;
    this.barrier = barrier;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.buttonSeven = buttonSeven;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.contentOne = contentOne;
    this.contentTwo = contentTwo;
    this.contentThree = contentThree;
    this.cardFour = cardFour;
    this.flowOne = flowOne;
    this.flowTwo = flowTwo;
    this.fragmentContainer = fragmentContainer;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.actionCard = actionCard;
  }

  /**
   * Returns the view given to bind, not a copy, so a caller can attach or inspect the whole layout
   * through it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Resolves every field from rootView and builds the binding; rootView must be a FrameLayout
   * whose descendants carry all the listed ids. ViewBindings.findChildViewById searches the
   * children of rootView, so the root's own id is never matched, and it yields null when rootView
   * is not a ViewGroup, which here ends in the missing-view exception for barrier.
   */
  @NonNull
  public static DashboardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its resource name is then reported.
    int id;
    // id is declared outside the block so that after a break it still holds the id of the lookup
    // that failed. Each step writes id before it searches, which keeps the reported id in step
    // with the view being checked.
    missingId: {
      // Lookups run top to bottom and stop at the first null, so only the first missing view in
      // this order is reported. For example, with barrier and buttonOne present but buttonTwo
      // absent, the break leaves id at ResourceIds.buttonTwo, and none of the later views is
      // searched.
      id = ResourceIds.barrier;
      // The result type is inferred from the variable's declared type. A view found under this id
      // but of another class therefore fails here with a ClassCastException rather than with the
      // missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.buttonOne;
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = ResourceIds.buttonTwo;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = ResourceIds.buttonThree;
      Button buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = ResourceIds.buttonFour;
      Button buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = ResourceIds.buttonFive;
      Button buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = ResourceIds.buttonSix;
      Button buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = ResourceIds.buttonSeven;
      Button buttonSeven = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutOne;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = ResourceIds.constraintLayoutTwo;
      ConstraintLayout constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = ResourceIds.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = ResourceIds.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = ResourceIds.cardThree;
      MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = ResourceIds.contentOne;
      PscCardContentView contentOne = ViewBindings.findChildViewById(rootView, id);
      if (contentOne == null) {
        break missingId;
      }

      id = ResourceIds.contentTwo;
      PscCardContentView contentTwo = ViewBindings.findChildViewById(rootView, id);
      if (contentTwo == null) {
        break missingId;
      }

      id = ResourceIds.contentThree;
      PscCardContentView contentThree = ViewBindings.findChildViewById(rootView, id);
      if (contentThree == null) {
        break missingId;
      }

      id = ResourceIds.cardFour;
      MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = ResourceIds.flowOne;
      Flow flowOne = ViewBindings.findChildViewById(rootView, id);
      if (flowOne == null) {
        break missingId;
      }

      id = ResourceIds.flowTwo;
      Flow flowTwo = ViewBindings.findChildViewById(rootView, id);
      if (flowTwo == null) {
        break missingId;
      }

      id = ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.groupOne;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = ResourceIds.groupTwo;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = ResourceIds.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.layoutOne;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ResourceIds.layoutTwo;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = ResourceIds.layoutThree;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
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

      id = ResourceIds.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ResourceIds.actionCard;
      PscDashboardActionCard actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The FrameLayout cast comes last, so a root of
      // another ViewGroup type passes every lookup and then throws ClassCastException instead of
      // the missing-view error.
      return new DashboardLayoutBinding((FrameLayout) rootView, barrier, buttonOne, buttonTwo,
          buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, constraintLayoutOne,
          constraintLayoutTwo, cardOne, cardTwo, cardThree, contentOne, contentTwo, contentThree,
          cardFour, flowOne, flowTwo, fragmentContainer, groupOne, groupTwo, imageOne, imageTwo,
          layoutOne, layoutTwo, layoutThree, progressOne, progressTwo, recyclerView,
          swipeRefreshLayout, textOne, textTwo, textThree, textFour, textFive, textSix, actionCard);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message reads
    // as a layout id a maintainer can search for rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception instead of a partially filled binding; the message names only
    // the single view that stopped the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
