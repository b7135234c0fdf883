/*
 * Gives typed access to a progress bar and its text label under one root. The two-argument inflate
 * attaches the layout's views into the parent and binds the parent itself. bind looks up the bar
 * first and the label second, and throws a NullPointerException naming the first id not found, so
 * every field of a built binding is set.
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
 * Progress bar with a text label.
 */
public final class ProgressLabelBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a newly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView labelView;

  private ProgressLabelBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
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
  public static ProgressLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are attached into parent and then looked up there, so parent must not be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind works on parent, so the return value is not
    // kept.
    inflater.inflate(CardContentLayouts.progressLabel, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressLabelBinding bind(@NonNull View rootView) {
    int id;
    // Either lookup can break here; id then holds the id that failed.
    missingId: {
      id = Ids.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Ids.progressLabel;
      // The label is read from Ids.progressLabel; a view of a non-TextView class there fails at
      // this cast.
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new ProgressLabelBinding(rootView, progressBar, labelView);
    }
    // Example: with the bar present and Ids.progressLabel absent, the message names the label
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
