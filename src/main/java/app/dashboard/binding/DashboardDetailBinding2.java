/*
 * Wraps an already inflated detail screen whose ConstraintLayout root holds an action button, a
 * DetailCardsView, a NestedScrollView, a MaterialToolbar and a BlockingOverlayLoadingView. This
 * class has only bind, so the caller supplies the view tree. bind resolves each child through its
 * ResourceIds constant in a fixed order and stops at the first one not found. The resulting object
 * holds only final references and does no further lookups, so it reflects the tree that was passed
 * to bind.
 */
package app.dashboard.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.detailCards.DetailCardsView;
import at.ixvalor.android.feature.dashboard.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class DashboardDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final DetailCardsView detailCards;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters follow the order in which bind passes them, not the field order: loadingOverlay
   * comes last here although it is declared third.
   */
  private DashboardDetailBinding2(@NonNull ConstraintLayout root,
      @NonNull MaterialButton actionButton, @NonNull DetailCardsView detailCards,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull BlockingOverlayLoadingView loadingOverlay) {
    this.root = root;
    this.actionButton = actionButton;
    this.detailCards = detailCards;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardDetailBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.resIdZ;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.resIdUpperX;
      DetailCardsView detailCards = (DetailCardsView) ViewBindings.findChildViewById(rootView, id);
      if (detailCards == null) {
        break missingId;
      }

      id = ResourceIds.resIdUpperH0;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.resIdUpperJ0;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.resIdUpperF1;
      BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // rootView itself is cast rather than searched, so a root that is not a ConstraintLayout
      // fails with ClassCastException even after all five children were found.
      return new DashboardDetailBinding2((ConstraintLayout) rootView, actionButton, detailCards,
          scrollView, toolbar, loadingOverlay);
    }
    // Reached only through break, so id holds the constant of the first absent view. For example,
    // it is ResourceIds.resIdUpperJ0 when the button, cards and scroll view exist but the toolbar
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
