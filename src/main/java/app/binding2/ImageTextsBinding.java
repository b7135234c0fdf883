/*
 * Gives typed access to an icon and two text views found under one root. The two-argument inflate
 * attaches the layout's views into the parent and binds the parent itself. bind looks up the icon,
 * then the title from Ids.captionText, then the subtitle from Ids.detailText, and throws a
 * NullPointerException naming the first id not found. A built binding therefore always holds all
 * three views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.CardContentLayouts;
import res.Ids;

/**
 * Icon with two texts.
 */
public final class ImageTextsBinding implements ViewBinding {
  /**
   * After inflate this is the parent given, since the views are attached into it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private ImageTextsBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the view searched by bind, so null is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not used.
    inflater.inflate(CardContentLayouts.imageTexts, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding the id that was not found.
    missingId: {
      id = Ids.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.captionText;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.detailText;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ImageTextsBinding(rootView, icon, titleView, subtitleView);
    }
    // Example: if the icon is missing, id is Ids.icon and neither text is looked up before the
    // exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
