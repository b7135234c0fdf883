/*
 * Gives typed access to a ScrollView root with an image, a progress bar and two texts. bind looks
 * them up in that order by id, throws with the name of the first id that is missing, and otherwise
 * casts the root to ScrollView and stores the four views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.TintedProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a ScrollView layout with an image, a progress bar and two texts.
 */
public final class ScrollProgressBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TintedProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ScrollProgressBinding(@NonNull ScrollView root, @NonNull ImageView logoImage,
      @NonNull TintedProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // logoImage is filled from ViewIds.icon_image.
      id = ViewIds.icon_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitleText is read from ViewIds.message_text; titleText above comes from
      // ViewIds.title_text.
      id = ViewIds.message_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Here the root itself must be the ScrollView; any other root type throws ClassCastException
      // even when all four children exist.
      return new ScrollProgressBinding((ScrollView) rootView, logoImage, progressBar, titleText,
          subtitleText);
    }
    // Only reached by break, so id names the single lookup that returned null, such as
    // ViewIds.progress_bar when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
