/*
 * Holds typed references to an item header row: an icon and three TextViews under a
 * ConstraintLayout root. inflate creates the row from StringResourceIds.stringIdR, adds it to
 * parent only when asked, then delegates to bind. bind finds each child by its ResourceIds
 * constant and fails on the first one missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.feature.dashboard.ResourceIds;
import at.ixvalor.android.feature.dashboard.StringResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  /**
   * Three parameters share the TextView type, so the compiler cannot catch swapped arguments; bind
   * must pass titleText, dateText and amountText in exactly this order.
   */
  private ItemHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView amountText) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from parent; the
    // explicit addView below then attaches it only when attachToParent is true.
    View root = inflater.inflate(StringResourceIds.stringIdR, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.resIdQ0;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.resIdB1;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // ResourceIds.resIdR1 and resIdT1 also appear in CardListBinding for other fields. Lookups
      // stay within this rootView, so each layout decides which view those ids mark.
      id = ResourceIds.resIdR1;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.resIdT1;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new ItemHeaderBinding((ConstraintLayout) rootView, icon, titleText, dateText,
          amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
