/*
 * Wraps an inflated tree whose root is a ConstraintLayout, collecting nine required views and one
 * nested binding into public fields. bind looks each view up in order and throws with the resource
 * name of the first one absent. For the included layout it finds the include's root and builds an
 * ImageToolbarBinding from it, so callers reach that layout through includedLayout. getRoot
 * returns the root passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscCardContentView;

import app.binding2.ImageToolbarBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final PscCardContentView contentFirst;

  @NonNull
  public final PscCardContentView contentSecond;

  @NonNull
  public final PscCardContentView contentThird;

  /**
   * Holds the ImageToolbarBinding built from the include's root, not the root View itself, which
   * this class does not keep.
   */
  @NonNull
  public final ImageToolbarBinding includedLayout;

  @NonNull
  public final TextView label;

  /**
   * Plain View type, so any view class at that id satisfies the lookup; the same holds for
   * dividerBottom.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  private CardSummaryBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull PscCardContentView contentFirst,
      @NonNull PscCardContentView contentSecond, @NonNull PscCardContentView contentThird,
      @NonNull ImageToolbarBinding includedLayout, @NonNull TextView label,
      @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull BlockingOverlayLoadingView loadingOverlay) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentFirst = contentFirst;
    this.contentSecond = contentSecond;
    this.contentThird = contentThird;
    this.includedLayout = includedLayout;
    this.label = label;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each lookup via ViewBindings.findChildViewById must succeed before the next one runs, and the
   * root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static CardSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = ViewIds.summaryPrimaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.summarySecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.contentFirst;
      PscCardContentView contentFirst = ViewBindings.findChildViewById(rootView, id);
      if (contentFirst == null) {
        break missingId;
      }

      id = ViewIds.contentSecond;
      PscCardContentView contentSecond = ViewBindings.findChildViewById(rootView, id);
      if (contentSecond == null) {
        break missingId;
      }

      id = ViewIds.contentThird;
      PscCardContentView contentThird = ViewBindings.findChildViewById(rootView, id);
      if (contentThird == null) {
        break missingId;
      }

      id = ViewIds.includedLayout;
      // Looked up as a plain View because it is only handed to the nested bind below, whatever its
      // class.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, after the include is found and before label is looked
      // up. Any exception from ImageToolbarBinding.bind therefore ends this bind before the
      // remaining views are checked, and it is not turned into this block's missing-view message.
      ImageToolbarBinding binding_includedLayout = ImageToolbarBinding.bind(includedLayout);

      id = ViewIds.bodyText;
      // The field named label is resolved from ViewIds.bodyText, the id ImageDetailBinding and
      // ImageHeaderBinding use for their bodyText.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.loadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw include view; the root cast requires a
      // ConstraintLayout.
      return new CardSummaryBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          contentFirst, contentSecond, contentThird, binding_includedLayout, label, dividerTop,
          dividerBottom, loadingOverlay);
    }
    // Here id holds the id of the first view not found; for example, it is ViewIds.contentThird
    // when only that view is missing. getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
