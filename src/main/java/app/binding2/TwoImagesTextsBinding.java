/*
 * Gives typed access to two icons and two text views found under a root view that the caller has
 * already inflated. Unlike the other bindings here it offers only bind, so there is no inflate
 * step or parent handling. bind looks up the four views in a fixed order and throws a
 * NullPointerException naming the first id not found, so a built binding always has every field
 * set.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;

/**
 * Two icons with two texts.
 */
public final class TwoImagesTextsBinding implements ViewBinding {
  /**
   * The view passed to bind; whatever inflated it owns its attachment.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Private so instances come only from bind, after all four views were found.
   */
  private TwoImagesTextsBinding(@NonNull View rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImagesTextsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name the one that failed.
    int id;
    // Any failed lookup breaks out of this block past the return to the error path.
    missingId: {
      id = Ids.leadingIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // The second icon comes from Ids.icon while the first comes from Ids.leadingIcon; the two
      // must be distinct views for the fields to differ.
      id = Ids.icon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = Ids.subtitleText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = Ids.detailText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TwoImagesTextsBinding(rootView, firstIcon, secondIcon, firstText, secondText);
    }
    // Example: with both icons found but Ids.subtitleText missing, the message names that resource
    // and Ids.detailText is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
