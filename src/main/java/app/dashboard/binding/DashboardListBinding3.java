/*
 * Binds an already inflated list screen: a ConstraintLayout root holding a card, a constraint
 * Group, an image, a progress bar, a RecyclerView, a PscSwipeRefreshLayout, a toolbar and a title
 * TextView. bind checks these eight children one after another. It either returns a holder with
 * all of them or throws naming the first that is absent. This class has no inflate method, so the
 * view tree must be created elsewhere and passed to bind.
 */
package app.dashboard.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import at.ixvalor.android.core.ui.components.PscSwipeRefreshLayout;
import at.ixvalor.android.feature.dashboard.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class DashboardListBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView card;

  /**
   * A ConstraintLayout Group is a helper view that is itself part of the hierarchy, which is why
   * it can be found by id like the other children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PscSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  private DashboardListBinding3(@NonNull ConstraintLayout root, @NonNull MaterialCardView card,
      @NonNull Group group, @NonNull ImageView image, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull PscSwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText) {
    this.root = root;
    this.card = card;
    this.group = group;
    this.image = image;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardListBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup goes through ViewBindings.findChildViewById, which searches the children of rootView
    // rather than rootView itself, so a root carrying one of these ids does not satisfy the check.
    missingId: {
      id = ResourceIds.resIdUpperT;
      // A view found under an id but of a different type fails the cast with ClassCastException
      // instead of taking the missing-view path.
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.resIdC0;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.resIdO0;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.resIdUpperA0;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.resIdUpperE0;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.resIdUpperG0;
      PscSwipeRefreshLayout swipeRefresh = (PscSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The toolbar uses the same ResourceIds.resIdUpperJ0 constant as in DashboardDetailBinding2;
      // each bind searches only its own rootView, so the shared id does not clash.
      id = ResourceIds.resIdUpperJ0;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.resIdJ1;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DashboardListBinding3((ConstraintLayout) rootView, card, group, image, progressBar,
          recyclerView, swipeRefresh, toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
