/*
 * Binds a list item built on a ConstraintLayout that holds one text and two images, either by
 * inflating it or by wrapping an existing view. bind looks up the text first, then the start and
 * end images, and throws with the first absent id. The root is cast only after all three are
 * found.
 */
package viewbinding.pinshop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.pinshop.PinShopLayouts;
import at.ixvalor.android.feature.pinshop.PinShopViewIds;

/**
 * Holds the views of its layout; {@link #bind(View)} throws if a required view is missing.
 */
public final class ItemBinding implements ViewBinding {

  @NonNull public final ImageView imageEnd;

  @NonNull public final ImageView imageStart;

  @NonNull private final ConstraintLayout root;

  @NonNull public final TextView text;

  /**
   * Parameters follow bind's lookup order (text, imageStart, imageEnd), not the field order, and
   * the two ImageView arguments can be swapped without a compile error.
   */
  private ItemBinding(@NonNull ConstraintLayout root, @NonNull TextView text,
      @NonNull ImageView imageStart, @NonNull ImageView imageEnd) {
    this.root = root;
    this.text = text;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the item gets layout params from parent; with attachToParent
    // true, the view is added explicitly and parent must be non-null.
    View root = inflater.inflate(PinShopLayouts.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Holds the constant of the lookup in progress, so after a break it names the view that came
    // back null.
    int id;
    missingId:
    {
      id = PinShopViewIds.itemText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = PinShopViewIds.itemImageStart;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = PinShopViewIds.itemImageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      // Casts only after every child is found; a top view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemBinding((ConstraintLayout) rootView, text, imageStart, imageEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
