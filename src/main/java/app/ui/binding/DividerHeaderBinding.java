/*
 * Wraps a ConstraintLayout-rooted header made of a divider, a toolbar and two text views. bind
 * resolves them in that order and throws with the resource name of the first missing one.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class DividerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private DividerHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Lookups search below rootView and never match the root itself, which must be a
   * ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static DividerHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The two text views come from ViewIds.headerTitleText and headerSubtitleText, not the ids
      // CardDetailsBinding uses for fields of the same names.
      id = ViewIds.headerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.headerSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Only reached once all four views exist.
      return new DividerHeaderBinding((ConstraintLayout) rootView, divider, toolbar, titleText,
          subtitleText);
    }
    // For example, with the divider present but no toolbar, the block breaks with id equal to
    // ViewIds.toolbar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
