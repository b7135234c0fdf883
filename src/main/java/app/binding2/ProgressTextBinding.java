/*
 * Gives typed access to a progress bar and a text view under one root. The two-argument inflate
 * attaches the layout's views into the parent and binds the parent. bind looks up the bar, then
 * the text from Ids.progressMessage, and throws a NullPointerException naming the first id not
 * found. A built binding therefore always holds both views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.CardContentLayouts;
import res.Ids;

/**
 * Progress bar with a text.
 */
public final class ProgressTextBinding implements ViewBinding {
  /**
   * After inflate this is the parent given to it, since the views live inside it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView labelView;

  private ProgressTextBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is the attach target and the view searched by bind, so null is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind then reads them from parent.
    inflater.inflate(CardContentLayouts.progressText, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still naming the missing view.
    missingId: {
      id = Ids.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Ids.progressMessage;
      // Differs from the progress-label binding only in the id the text is read from.
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new ProgressTextBinding(rootView, progressBar, labelView);
    }
    // Example: if the progress bar is missing, id is Ids.progressBar and the message is not
    // reached for the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
