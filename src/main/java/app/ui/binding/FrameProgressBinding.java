/*
 * Gives typed access to a LinearLayout root holding a FrameLayout and a progress bar. Both inflate
 * overloads load the frame progress layout and pass its root to bind. bind looks up
 * ViewIds.content_frame, then ViewIds.progress_bar, and throws with the name of the first id not
 * found; when both exist it casts the root and keeps the three views in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.TintedProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout whose LinearLayout root holds a FrameLayout container and a progress
 * bar.
 */
public final class FrameProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TintedProgressBar progressBar;

  private FrameProgressBinding(@NonNull LinearLayout root, @NonNull FrameLayout frameContainer,
      @NonNull TintedProgressBar progressBar) {
    this.root = root;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; with attachToParent true the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(at.ixvalor.android.LayoutResources.frame_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.content_frame;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FrameProgressBinding((LinearLayout) rootView, frameContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
