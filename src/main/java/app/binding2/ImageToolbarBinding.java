/*
 * Binds a MaterialToolbar that is itself the layout root and holds one ImageView child. bind finds
 * the icon by Ids.toolbarIcon, then casts rootView for both the root and the toolbar field, so
 * both refer to one view. A missing icon ends in a NullPointerException naming its resource id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import resources.Ids;

public final class ImageToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialToolbar root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialToolbar toolbar;

  private ImageToolbarBinding(@NonNull MaterialToolbar root, @NonNull ImageView iconImage,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return root;
  }

  @NonNull
  public static ImageToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.toolbarIcon;
      ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so a root of another class that does hold the icon
      // fails here with ClassCastException.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      return new ImageToolbarBinding((MaterialToolbar) rootView, iconImage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
