/*
 * Wraps an already inflated FrameLayout root, giving typed access to its progress bar, toolbar and
 * camera preview. There is no inflate method, so callers inflate the layout themselves and pass
 * the root to bind. bind looks up the three children in a fixed order and stops at the first one
 * missing, throwing with that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.TintedProgressBar;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a FrameLayout with a camera preview, a toolbar and a progress bar.
 */
public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TintedProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PreviewView cameraPreview;

  private CameraPreviewBinding(@NonNull FrameLayout root,
      @NonNull TintedProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull PreviewView cameraPreview) {
    this.root = root;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw below reports the id whose lookup returned
    // null.
    int id;
    missingId: {
      id = ViewIds.progress_bar;
      TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The cast is only tried after all three lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new CameraPreviewBinding((FrameLayout) rootView, progressBar, toolbar, cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
