/*
 * Binds a layout whose root is a LinearLayout holding two text views. inflate creates the layout
 * unattached, adds it to parent only when attachToParent is set, and binds the new root. bind
 * finds the title under Ids.subtitleText and the value under Ids.detailText, then casts the root;
 * a missing child throws a NullPointerException naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.CardContentLayouts;
import res.Ids;

/**
 * Two text views arranged in a LinearLayout.
 */
public final class LinearTextsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot gives the layout type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  private LinearTextsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned and parent only supplies layout
    // parameters.
    View root = inflater.inflate(CardContentLayouts.linearTexts, parent, false);
    // This branch calls addView on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here; id then names the missing view.
    missingId: {
      id = Ids.subtitleText;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.detailText;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a non-LinearLayout root throws
      // ClassCastException only when both children exist.
      return new LinearTextsBinding((LinearLayout) rootView, titleView, valueView);
    }
    // Example: if Ids.subtitleText is missing, the exception names it and Ids.detailText is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
