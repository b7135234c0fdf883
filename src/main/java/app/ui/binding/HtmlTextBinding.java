/*
 * Wraps a ConstraintLayout-rooted layout holding a title TextView and an HTMLTextView. bind finds
 * both below the root in that order and throws with the resource name of the first one missing.
 * Otherwise it returns a binding with both fields set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.HTMLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HtmlTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HTMLTextView htmlText;

  private HtmlTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull HTMLTextView htmlText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.htmlText = htmlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The title comes from ViewIds.htmlTitleText. If it is missing, the HTML view is never looked up
   * and the message names the title id.
   */
  @NonNull
  public static HtmlTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = ViewIds.htmlTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.htmlText;
      HTMLTextView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new HtmlTextBinding((ConstraintLayout) rootView, titleText, htmlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
