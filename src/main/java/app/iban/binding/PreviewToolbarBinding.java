/*
 * Binds a FrameLayout root that holds a CameraX PreviewView and a MaterialToolbar, through bind
 * only. The binding either holds both views or bind throws, so callers can use preview and toolbar
 * without null checks.
 */
package app.iban.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.appbar.MaterialToolbar;

public final class PreviewToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final MaterialToolbar toolbar;

  private PreviewToolbarBinding(@NonNull FrameLayout rootView, @NonNull PreviewView preview,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.preview = preview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a FrameLayout root and throws NullPointerException naming the first id for which
   * ViewBindings.findChildViewById returns null, checking preview before toolbar.
   */
  @NonNull
  public static PreviewToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IbanIds.previewView;
      PreviewView preview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = IbanIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another type passes the lookups
      // and then fails with ClassCastException.
      return new PreviewToolbarBinding((FrameLayout) rootView, preview, toolbar);
    }
    // id holds IbanIds.previewView or IbanIds.toolbar, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
