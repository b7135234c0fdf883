/*
 * Binds a switch screen's view tree to typed, final fields. bind resolves eight children of the
 * given root by id, in a fixed order, and wraps them with the root cast to ConstraintLayout. The
 * first absent view aborts the call with a NullPointerException that carries its resource name. No
 * inflate method exists here, so the caller supplies the inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.common.ui.component.ContentTrilogyView;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ContentSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final BlockingOverlayLoadingView loadingView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ContentTrilogyView trilogyView;

  @NonNull
  public final MaterialSwitch toggle;

  /**
   * Holds the view found under the toolbar id. It is typed as MaterialToolbar, so the layout must
   * use that class for the id.
   */
  @NonNull
  public final MaterialToolbar topSection;

  /**
   * Arguments must arrive in this order, which differs from both the field order and the lookup
   * order. titleText and subtitleText share the TextView type, so swapping them compiles but
   * mislabels them.
   */
  private ContentSwitchBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull Button button,
    @NonNull ContentTrilogyView trilogyView,
    @NonNull MaterialCardView card,
    @NonNull MaterialSwitch toggle,
    @NonNull MaterialToolbar topSection,
    @NonNull TextView titleText,
    @NonNull TextView subtitleText,
    @NonNull BlockingOverlayLoadingView loadingView
  ) {
    this.rootView = rootView;
    this.button = button;
    this.trilogyView = trilogyView;
    this.card = card;
    this.toggle = toggle;
    this.topSection = topSection;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Suppose only contentToggle is absent. The button, trilogyView and card lookups succeed, id is
   * left at contentToggle, and the message names that id. The later views are never searched.
   */
  @NonNull
  public static ContentSwitchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.contentButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.trilogyView;
      // A view under trilogyView that is not a ContentTrilogyView throws ClassCastException here
      // rather than being reported as missing.
      ContentTrilogyView trilogyView = (ContentTrilogyView) ViewBindings.findChildViewById(rootView, id);
      if (trilogyView == null) {
        break missingId;
      }

      id = ViewIds.switchCard;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.contentToggle;
      MaterialSwitch toggle = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar topSection = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = ViewIds.contentTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      BlockingOverlayLoadingView loadingView = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast last, so a root of another class fails only after all eight children were
      // found.
      return new ContentSwitchBinding((ConstraintLayout) rootView, button,
          trilogyView, card, toggle, topSection, titleText, subtitleText, loadingView);
    }
    // getResourceName resolves the stored id to its full resource name. An id that the resources
    // do not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
