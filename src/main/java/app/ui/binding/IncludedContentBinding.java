/*
 * Gives typed access to a ConstraintLayout root with an included app bar, an image, a progress bar
 * and two texts. bind finds the app bar's view by ViewIds.app_bar and binds it with
 * AppBarBinding.bind, then looks up the image, the progress bar, the title text and the message
 * text in that order. A missing view ends the lookups and raises an exception naming its id.
 * Anything AppBarBinding.bind throws passes through to the caller unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.TintedProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a ConstraintLayout with an included app bar layout, an image, a progress bar
 * and two texts.
 */
public final class IncludedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Binding of the included layout.
   */
  @NonNull
  public final app.ui.binding.AppBarBinding includedLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TintedProgressBar progressBar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private IncludedContentBinding(@NonNull ConstraintLayout root,
      @NonNull app.ui.binding.AppBarBinding includedLayout, @NonNull ImageView iconImage,
      @NonNull TintedProgressBar progressBar, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.root = root;
    this.includedLayout = includedLayout;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludedContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.app_bar;
      // Found as a plain View and handed whole to AppBarBinding.bind, whose result is stored as
      // includedLayout.
      View includedViewParent = ViewBindings.findChildViewById(rootView, id);
      if (includedViewParent == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from it is raised even when a later
      // view such as icon_image is also missing.
      app.ui.binding.AppBarBinding includedLayout = app.ui.binding.AppBarBinding.bind(includedViewParent);

      id = ViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // primaryText comes from ViewIds.title_text and secondaryText from ViewIds.message_text.
      id = ViewIds.title_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null.
      return new IncludedContentBinding((ConstraintLayout) rootView, includedLayout, iconImage,
          progressBar, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
