/*
 * Binds a dashboard list tree rooted at a ConstraintLayout, holding eight required descendants,
 * among them a toolbar and a PscSwipeRefreshLayout located by id. bind runs the lookups in field
 * order and returns the populated instance. If an id is not found, it throws a
 * NullPointerException naming the first such id. The root is cast only once every lookup has
 * passed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscSwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class DashboardListBinding2 implements ViewBinding {

  /**
   * Returned by getRoot. It is a separate object from refreshLayout, which is found beneath it.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final MaterialCardView cardView;
  @NonNull public final Group group;
  @NonNull public final ImageView imageView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final PscSwipeRefreshLayout refreshLayout;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextView textView;

  /**
   * Private, so bind is the only factory and every final field is set once, to a non-null view.
   */
  private DashboardListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull Group group, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull PscSwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.group = group;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardListBinding2 bind(@NonNull View rootView) {
    // Leaving the missingId block means the view with the current id was not found.
    int id;
    missingId: {
      // cardView reads the cardSecond id, the same id the detail binding uses for its cardThird
      // field.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.cardSecond;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // group and progressBar read the list-prefixed ids that the detail binding uses for
      // groupFirst and progressBarFirst.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.listGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.listImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.listProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is a descendant here, found by its own list-prefixed id rather than
      // cast from the root.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.listRefreshLayout;
      PscSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The toolbar is required, so a layout without it makes bind throw with toolbar's resource
      // name.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // textView reads the textSeventh id, which the content and detail bindings also look up.
      id = at.ixvalor.android.feature.dashboard.ResourceIds.textSeventh;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all eight lookups pass. Any other root type throws
      // ClassCastException here.
      return new DashboardListBinding2((ConstraintLayout) rootView, cardView, group, imageView,
          progressBar, recyclerView, refreshLayout, toolbar, textView);
    }
    // id holds the most recent lookup. For example, it names toolbar when every view before it was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
