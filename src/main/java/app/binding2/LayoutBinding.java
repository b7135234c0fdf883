/*
 * Binds a ConstraintLayout holding two buttons, an ImageView, two TextViews and a divider view.
 * Both inflate overloads create the layout from CardContentLayouts.layout and hand the new root to
 * bind; the one-argument form passes no parent and does not attach. bind looks up five children by
 * id in order, stops at the first missing one and throws a NullPointerException with its resource
 * name. The root is stored twice: as the private root and as the public container field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.CardContentLayouts;
import res.Ids;

public final class LayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Same view as root; it is obtained by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  private LayoutBinding(@NonNull ConstraintLayout root, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ConstraintLayout container,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View divider) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent; whoever adds it
    // to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind has to
    // receive.
    View root = inflater.inflate(CardContentLayouts.layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; calling addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return LayoutBinding.bind(root);
  }

  @NonNull
  public static LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.primaryButton;
      Button primaryButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = Ids.secondaryButton;
      Button secondaryButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast sits between lookups: if rootView is not a ConstraintLayout, bind ends here with
      // ClassCastException after the two buttons were found and before the icon is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The icon is read from Ids.layoutIcon, a different name from the field iconImage.
      id = Ids.layoutIcon;
      ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Ids.titleText;
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.subtitleText;
      TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The first and fourth arguments are the same object, cast twice from rootView.
      return new LayoutBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          container, iconImage, titleText, subtitleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
