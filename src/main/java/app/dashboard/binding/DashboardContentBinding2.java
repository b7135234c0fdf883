/*
 * Binds a dashboard content view tree whose root is a PscSwipeRefreshLayout, collecting thirty-six
 * required views into public final fields so callers reach them without repeated lookups. bind is
 * the only way to get an instance, and callers pass an already inflated tree. It checks each id in
 * a fixed order and casts the root partway through. It then returns the populated binding, or
 * throws a NullPointerException naming the first id that was absent. Thirty-five fields come from
 * child lookups; refreshLayout is the root itself.
 */
package app.dashboard.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscSwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

public final class DashboardContentBinding2 implements ViewBinding {

  /**
   * Returned by getRoot. It is the same object as refreshLayout, because bind passes the cast root
   * for both.
   */
  @NonNull private final PscSwipeRefreshLayout rootView;
  /**
   * Barriers, groups and the flow are ConstraintLayout helper views. They are required here like
   * any other child, so removing one from the layout makes bind throw.
   */
  @NonNull public final Barrier barrierBottom;
  @NonNull public final Barrier barrierMiddle;
  @NonNull public final Barrier barrierTop;
  @NonNull public final Button buttonFifth;
  @NonNull public final Button buttonFirst;
  @NonNull public final Button buttonFourth;
  @NonNull public final Button buttonSecond;
  @NonNull public final Button buttonThird;
  @NonNull public final MaterialCardView cardFifth;
  @NonNull public final MaterialCardView cardFirst;
  @NonNull public final MaterialCardView cardFourth;
  @NonNull public final MaterialCardView cardSecond;
  @NonNull public final MaterialCardView cardSixth;
  @NonNull public final MaterialCardView cardThird;
  @NonNull public final Flow flow;
  @NonNull public final FragmentContainerView fragmentContainer;
  @NonNull public final Group groupFirst;
  @NonNull public final Group groupSecond;
  @NonNull public final ImageView imageFirst;
  @NonNull public final ImageView imageSecond;
  @NonNull public final ImageView imageThird;
  /**
   * Filled from the id named linearLayout, not from an id named layout.
   */
  @NonNull public final LinearLayout layout;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView recyclerView;
  /**
   * Not found by id: bind assigns the root here, so this field and getRoot return the same view.
   */
  @NonNull public final PscSwipeRefreshLayout refreshLayout;
  @NonNull public final TextView textFifth;
  @NonNull public final TextView textFirst;
  @NonNull public final TextView textFourth;
  @NonNull public final TextView textSecond;
  @NonNull public final TextView textSeventh;
  @NonNull public final TextView textSixth;
  @NonNull public final TextView textThird;
  /**
   * Typed as plain View, so any view class carrying the matching id satisfies the lookup.
   */
  @NonNull public final View viewFirst;
  @NonNull public final View viewFourth;
  @NonNull public final View viewSecond;
  @NonNull public final View viewThird;

  /**
   * Private, so instances come only from bind, which has already rejected every missing view.
   * Parameters follow the alphabetical field order, and many share a type. Swapping two arguments
   * of the same type would still compile, so bind's call must stay in step with this order.
   */
  private DashboardContentBinding2(@NonNull PscSwipeRefreshLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierMiddle, @NonNull Barrier barrierTop,
      @NonNull Button buttonFifth, @NonNull Button buttonFirst, @NonNull Button buttonFourth,
      @NonNull Button buttonSecond, @NonNull Button buttonThird,
      @NonNull MaterialCardView cardFifth, @NonNull MaterialCardView cardFirst,
      @NonNull MaterialCardView cardFourth, @NonNull MaterialCardView cardSecond,
      @NonNull MaterialCardView cardSixth, @NonNull MaterialCardView cardThird,
      @NonNull Flow flow, @NonNull FragmentContainerView fragmentContainer, @NonNull Group groupFirst,
      @NonNull Group groupSecond, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird, @NonNull LinearLayout layout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull PscSwipeRefreshLayout refreshLayout,
      @NonNull TextView textFifth, @NonNull TextView textFirst, @NonNull TextView textFourth,
      @NonNull TextView textSecond, @NonNull TextView textSeventh, @NonNull TextView textSixth,
      @NonNull TextView textThird, @NonNull View viewFirst, @NonNull View viewFourth,
      @NonNull View viewSecond, @NonNull View viewThird) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierMiddle = barrierMiddle;
    this.barrierTop = barrierTop;
    this.buttonFifth = buttonFifth;
    this.buttonFirst = buttonFirst;
    this.buttonFourth = buttonFourth;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.cardFifth = cardFifth;
    this.cardFirst = cardFirst;
    this.cardFourth = cardFourth;
    this.cardSecond = cardSecond;
    this.cardSixth = cardSixth;
    this.cardThird = cardThird;
    this.flow = flow;
    this.fragmentContainer = fragmentContainer;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.layout = layout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textSeventh = textSeventh;
    this.textSixth = textSixth;
    this.textThird = textThird;
    this.viewFirst = viewFirst;
    this.viewFourth = viewFourth;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  @Override
  @NonNull
  public PscSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a PscSwipeRefreshLayout whose descendants carry every id below.
   * A missing id raises NullPointerException. A wrong root type raises ClassCastException at the
   * cast midway through.
   */
  @NonNull
  public static DashboardContentBinding2 bind(@NonNull View rootView) {
    // Leaving the missingId block means the view with the current id was not found.
    int id;
    // id is reassigned before every lookup, so on an early break it names the failing resource.
    // The return at the block's end is the only normal exit.
    missingId: {
      // Lookups run in alphabetical field order, and only the first missing view is reported. For
      // example, a layout lacking both barrierTop and textFirst reports barrierTop, because
      // barrierTop is checked third and textFirst much later.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.barrierBottom;
      // The found view is cast to Barrier by the generic return. A view of another class with this
      // id throws ClassCastException instead of reaching the missing-id message.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.barrierMiddle;
      Barrier barrierMiddle = ViewBindings.findChildViewById(rootView, id);
      if (barrierMiddle == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.buttonFifth;
      Button buttonFifth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFifth == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.buttonFirst;
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.buttonFourth;
      Button buttonFourth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourth == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.buttonSecond;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.buttonThird;
      Button buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.cardFifth;
      MaterialCardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.cardFirst;
      MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.cardFourth;
      MaterialCardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.cardSecond;
      MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.cardSixth;
      MaterialCardView cardSixth = ViewBindings.findChildViewById(rootView, id);
      if (cardSixth == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.cardThird;
      MaterialCardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      // Flow is looked up like the other helpers. It must exist as a descendant even though it
      // only arranges the views it references.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // The container view is only located here; adding fragments to it is left to whoever holds
      // the binding.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.groupFirst;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.groupSecond;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.imageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.linearLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Only one progress bar id is checked here. The other bindings in this package look up other
      // progress bar ids as well.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is cast from the root rather than looked up, because findChildViewById
      // never matches the root. This cast runs only after the twenty-four lookups above succeed,
      // and it does not set id. A wrong root type therefore surfaces as ClassCastException, not
      // through the missing-id message.
      PscSwipeRefreshLayout refreshLayout = (PscSwipeRefreshLayout) rootView;

      // Lookups resume after the cast. The seven text views and four plain views that follow obey
      // the same first-missing-wins rule.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.textFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.textSeventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.textSixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // These plain View lookups cannot fail on type, only on absence.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.viewFirst;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.viewFourth;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.viewSecond;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.viewThird;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      // Arguments are positional in constructor order. refreshLayout is the view cast from the
      // root above, so the two root-related arguments are one object.
      return new DashboardContentBinding2((PscSwipeRefreshLayout) rootView, barrierBottom,
          barrierMiddle, barrierTop, buttonFifth, buttonFirst, buttonFourth, buttonSecond,
          buttonThird, cardFifth, cardFirst, cardFourth, cardSecond, cardSixth, cardThird, flow,
          fragmentContainer, groupFirst, groupSecond, imageFirst, imageSecond, imageThird, layout,
          progressBar, recyclerView, refreshLayout, textFifth, textFirst, textFourth, textSecond,
          textSeventh, textSixth, textThird, viewFirst, viewFourth, viewSecond, viewThird);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. It
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
