/*
 * Holds typed references to a ConstraintLayout root and its PscPreferenceView, scroll view, status
 * text, loading overlay and toolbar. The static bind method finds each child by id and stops at
 * the first absent one with a NullPointerException naming it. Otherwise it builds the binding
 * through the private constructor, so every final field of a returned instance is set.
 */
package account.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.feature.account.PscPreferenceView;
import at.ixvalor.android.feature.account.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class PreferenceScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  /**
   * The lookup casts to PscPreferenceView, so a view of another type under this id fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PscPreferenceView preferenceView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only caller; it takes loadingOverlay second, although bind finds it
   * last.
   */
  private PreferenceScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockingOverlayLoadingView loadingOverlay, @NonNull PscPreferenceView preferenceView,
      @NonNull ScrollView scrollView, @NonNull TextView statusText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.preferenceView = preferenceView;
    this.scrollView = scrollView;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // preferenceView is checked first: if it and the toolbar are both absent, the message names
    // preferenceView.
    missingId: {
      id = R.id.preferenceView;
      PscPreferenceView preferenceView = ViewBindings.findChildViewById(rootView, id);
      if (preferenceView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new PreferenceScreenBinding((ConstraintLayout) rootView, loadingOverlay, preferenceView,
          scrollView, statusText, toolbar);
    }
    // id still holds the id of the failed lookup, so the message ends with that view's entry, for
    // example id/loadingOverlay when only the overlay is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
