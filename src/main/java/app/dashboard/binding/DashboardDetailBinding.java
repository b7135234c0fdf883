/*
 * Binds a dashboard detail tree rooted at a FrameLayout, locating fifteen required descendants.
 * Among them is a PscSwipeRefreshLayout found by id rather than taken from the root. bind checks
 * the views in field order and returns a populated instance when all exist. Otherwise it throws a
 * NullPointerException naming the first absent id. Several fields read ids whose names differ from
 * the field names, so the id in bind, not the field name, decides which view a field holds.
 */
package app.dashboard.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscSwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

public final class DashboardDetailBinding implements ViewBinding {

  /**
   * The root is a FrameLayout, and the refresh layout sits beneath it, so this view and
   * refreshLayout are different objects.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final Button button;
  @NonNull public final MaterialCardView cardFifth;
  @NonNull public final MaterialCardView cardFirst;
  @NonNull public final MaterialCardView cardFourth;
  @NonNull public final MaterialCardView cardSecond;
  @NonNull public final MaterialCardView cardThird;
  @NonNull public final Group groupFirst;
  @NonNull public final Group groupSecond;
  @NonNull public final ImageView imageView;
  @NonNull public final ProgressBar progressBarFirst;
  @NonNull public final ProgressBar progressBarSecond;
  @NonNull public final RecyclerView recyclerView;
  /**
   * Found through the detailRefreshLayout id as a descendant of the root.
   */
  @NonNull public final PscSwipeRefreshLayout refreshLayout;
  @NonNull public final TextView textFirst;
  @NonNull public final TextView textSecond;

  /**
   * Positional parameters, many of the same type, in field order. bind's constructor call must
   * match this order exactly.
   */
  private DashboardDetailBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull MaterialCardView cardFifth, @NonNull MaterialCardView cardFirst,
      @NonNull MaterialCardView cardFourth, @NonNull MaterialCardView cardSecond,
      @NonNull MaterialCardView cardThird, @NonNull Group groupFirst, @NonNull Group groupSecond,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBarFirst,
      @NonNull ProgressBar progressBarSecond, @NonNull RecyclerView recyclerView,
      @NonNull PscSwipeRefreshLayout refreshLayout, @NonNull TextView textFirst,
      @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.button = button;
    this.cardFifth = cardFifth;
    this.cardFirst = cardFirst;
    this.cardFourth = cardFourth;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.imageView = imageView;
    this.progressBarFirst = progressBarFirst;
    this.progressBarSecond = progressBarSecond;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a FrameLayout containing every id below. The root cast happens
   * at the return, after all fifteen lookups have succeeded.
   */
  @NonNull
  public static DashboardDetailBinding bind(@NonNull View rootView) {
    // Leaving the missingId block means the view with the current id was not found.
    int id;
    missingId: {
      // The field named button takes the view with the buttonThird id.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.buttonThird;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Only the fifth, first and fourth cards use detail-prefixed ids. The next two cards read
      // shared card ids.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.detailCardFifth;
      MaterialCardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.detailCardFirst;
      MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.detailCardFourth;
      MaterialCardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      // cardSecond reads the cardFourth id. The following step fills cardThird from the cardSecond
      // id.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.cardFourth;
      MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.cardSecond;
      MaterialCardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      // groupFirst reads the listGroup id, which the list binding also looks up.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.listGroup;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.groupSecond;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      // imageView reads the imageFirst id.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.imageFirst;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // progressBarFirst reads listProgressBar and progressBarSecond reads progressBar. A layout
      // missing either id fails at that step.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.listProgressBar;
      ProgressBar progressBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.progressBar;
      ProgressBar progressBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecond == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.detailRefreshLayout;
      // The refresh layout is found by id, unlike the content binding, where it is the root.
      PscSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // textFirst reads the textSecond id, and textSecond, next, reads the textSeventh id.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.textSecond;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.textSeventh;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so any other root type throws
      // ClassCastException after every lookup has passed.
      return new DashboardDetailBinding((FrameLayout) rootView, button, cardFifth, cardFirst,
          cardFourth, cardSecond, cardThird, groupFirst, groupSecond, imageView, progressBarFirst,
          progressBarSecond, recyclerView, refreshLayout, textFirst, textSecond);
    }
    // Example: if listGroup is absent but every earlier id exists, id still holds listGroup's
    // value and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
