/*
 * Wraps a LinearLayout holding a TintedProgressBar and a status text view. bind is the sole
 * factory: it looks up the progress bar first and the status view second. It throws a
 * NullPointerException naming the first missing view by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.TintedProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintedProgressBar progressBar;

  @NonNull
  public final TextView statusView;

  private ProgressStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TintedProgressBar progressBar, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, only status_progress_bar is reported, because the block is
      // left at the first failed lookup.
      id = ViewIds.status_progress_bar;
      TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check and throws ClassCastException for any other root
      // type.
      return new ProgressStatusBinding((LinearLayout) rootView, progressBar, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
