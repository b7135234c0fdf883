/*
 * Binds a layout whose root is a ConstraintLayout holding three text views. inflate creates the
 * layout unattached, optionally adds it to parent, and binds the new root. bind looks up the
 * title, subtitle and value views in that order and casts the root only after all three are found,
 * so a missing child is reported before a wrong root type. A failed lookup ends in a
 * NullPointerException naming the id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.CardContentLayouts;
import res.Ids;

/**
 * Three text views inside a ConstraintLayout.
 */
public final class ConstraintTextsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot needs no cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  private ConstraintTextsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(CardContentLayouts.constraintTexts, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTextsBinding bind(@NonNull View rootView) {
    int id;
    // Any of the three lookups can break here; id then names the view that was absent.
    missingId: {
      id = Ids.headerText;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.subtitleText;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = Ids.detailText;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Reached only with all three views present; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ConstraintTextsBinding((ConstraintLayout) rootView, titleView, subtitleView, valueView);
    }
    // Example: with header and subtitle found but Ids.detailText missing, the message names the
    // detail resource and no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
