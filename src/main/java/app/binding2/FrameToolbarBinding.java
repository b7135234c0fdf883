/*
 * Binds a layout whose root is a FrameLayout holding a MaterialToolbar. The root doubles as the
 * frame field, and the toolbar is the only child looked up by id; if it is absent, bind throws a
 * NullPointerException naming that id.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import resources.Ids;

public final class FrameToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root, exposed as a public field because root itself is private and reached only
   * through getRoot.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MaterialToolbar toolbar;

  private FrameToolbarBinding(@NonNull FrameLayout root, @NonNull FrameLayout frame,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameToolbarBinding bind(@NonNull View rootView) {
    // The frame comes from a cast rather than a lookup because the child search looks only below
    // rootView, not at rootView itself.
    FrameLayout frame = (FrameLayout) rootView;

    int id = Ids.toolbar;
    MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FrameToolbarBinding((FrameLayout) rootView, frame, toolbar);
  }
}
