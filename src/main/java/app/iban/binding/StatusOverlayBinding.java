/*
 * Binds a ConstraintLayout root that holds a StatusView and a BlockingOverlayLoadingView. bind
 * looks up the status view and then the overlay, and either returns a binding with both or throws,
 * naming the first missing id.
 */
package app.iban.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.iban.IbanIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  @NonNull
  public final StatusView statusView;

  /**
   * The constructor takes loadingOverlay before statusView, the reverse of the lookup order in
   * bind. The two parameters have different declared types, so swapping them would not compile.
   */
  private StatusOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockingOverlayLoadingView loadingOverlay, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusOverlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IbanIds.statusView;
      StatusView statusView = (StatusView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = IbanIds.statusLoadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      return new StatusOverlayBinding((ConstraintLayout) rootView, loadingOverlay, statusView);
    }
    // This line is reached only via break, with id still set to statusView or
    // statusLoadingOverlay, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
