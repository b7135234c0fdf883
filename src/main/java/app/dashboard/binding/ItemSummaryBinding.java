/*
 * Gives typed access to an item summary row: a ConstraintLayout root with two Barriers, an icon
 * and six TextViews. inflate builds the row from StringResourceIds.stringIdS, adds it to parent
 * only when attachToParent is true, and passes it to bind. bind checks all nine children in a
 * fixed order, starting with the barriers. It returns a holder whose fields never change after
 * construction.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.feature.dashboard.ResourceIds;
import at.ixvalor.android.feature.dashboard.StringResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView amountText;

  /**
   * Barriers are layout helpers that exist as views in the hierarchy, so they are required and
   * looked up like the visible children.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Two Barriers and six TextViews share types here, so argument order is the only thing tying
   * each view to its field; bind must pass them in exactly this sequence.
   */
  private ItemSummaryBinding(@NonNull ConstraintLayout root, @NonNull Barrier topBarrier,
      @NonNull Barrier bottomBarrier, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView amountText,
      @NonNull TextView statusText, @NonNull TextView detailText) {
    this.root = root;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, LayoutInflater still uses parent to build the
    // row's layout params, so the row keeps parent-based params whether or not it is attached
    // below.
    View root = inflater.inflate(StringResourceIds.stringIdS, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The nine lookups run in sequence. If the barriers, icon, title and subtitle exist but the
    // date text does not, the block exits with id equal to ResourceIds.resIdH1 and no later view
    // is searched.
    missingId: {
      id = ResourceIds.resIdG;
      Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = ResourceIds.resIdI;
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = ResourceIds.resIdP0;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.resIdB1;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resIdC1;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.resIdH1;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.resIdI1;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.resIdL1;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.resIdS1;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new ItemSummaryBinding((ConstraintLayout) rootView, topBarrier, bottomBarrier, icon,
          titleText, subtitleText, dateText, amountText, statusText, detailText);
    }
    // getResourceName resolves id against the root's resources; if the id is unknown there, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
