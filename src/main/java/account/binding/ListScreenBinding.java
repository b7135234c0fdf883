/*
 * Holds typed references to a ConstraintLayout root and its RecyclerView list, scroll view, status
 * text, loading overlay and toolbar. The static bind method finds each child by id and throws a
 * NullPointerException naming the first absent one. Otherwise it passes all five to the private
 * constructor, whose fields are final.
 */
package account.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.feature.account.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters follow declaration order, loadingOverlay before list, which differs from the lookup
   * order in bind.
   */
  private ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockingOverlayLoadingView loadingOverlay, @NonNull RecyclerView list,
      @NonNull ScrollView scrollView, @NonNull TextView statusText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.list = list;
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
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The list is checked first and loadingOverlay last; if both statusText and scrollView are
    // missing, the error names scrollView.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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
      // The assignment casts the found view, so a view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // Runs only once all five lookups succeed; a root that is not a ConstraintLayout then throws
      // ClassCastException.
      return new ListScreenBinding((ConstraintLayout) rootView, loadingOverlay, list, scrollView,
          statusText, toolbar);
    }
    // id still holds the id of the failed lookup, so the message ends with that view's entry, such
    // as id/statusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
