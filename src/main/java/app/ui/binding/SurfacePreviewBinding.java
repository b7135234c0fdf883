/*
 * Gives typed access to a ConstraintLayout root with a SurfaceView, a progress bar and a camera
 * PreviewView. bind looks up the three by ViewIds.surface_view, ViewIds.progress_bar and
 * ViewIds.preview_view in that order, throws naming the first that is missing, and otherwise casts
 * the root and keeps all four views.
 */
package app.ui.binding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.TintedProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a ConstraintLayout with a SurfaceView, a progress bar and a camera preview.
 */
public final class SurfacePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TintedProgressBar progressBar;

  @NonNull
  public final PreviewView cameraPreview;

  private SurfacePreviewBinding(@NonNull ConstraintLayout root, @NonNull SurfaceView surfaceView,
      @NonNull TintedProgressBar progressBar, @NonNull PreviewView cameraPreview) {
    this.root = root;
    this.surfaceView = surfaceView;
    this.progressBar = progressBar;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SurfacePreviewBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup; if only surface_view is found, id holds ViewIds.progress_bar
    // when the break happens.
    int id;
    missingId: {
      id = ViewIds.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The preview is looked up with ViewIds.preview_view, not the camera_preview id that
      // CameraPreviewBinding uses.
      id = ViewIds.preview_view;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The cast runs only after the three lookups succeed.
      return new SurfacePreviewBinding((ConstraintLayout) rootView, surfaceView, progressBar,
          cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
