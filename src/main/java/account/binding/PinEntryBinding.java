/*
 * Binds a screen built around a PinKeyboard to typed fields. Inside a ConstraintLayout root it
 * also holds a MaterialButton, a DotsPagingProgress, a toolbar, a TextView, a PscDisclaimerView
 * and a blocking loading overlay. bind finds the seven children by ID in the same order as the
 * field declarations. Only after all are found does it create the binding through the private
 * constructor. getRoot returns the bound root.
 */
package account.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.DotsPagingProgress;
import at.ixvalor.android.core.ui.components.PinKeyboard;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.feature.account.AccountViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class PinEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final DotsPagingProgress progress;

  @NonNull
  public final PinKeyboard keyboard;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final PscDisclaimerView disclaimer;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  /**
   * Private, so bind is the only path to an instance, and each field is non-null once constructed.
   */
  private PinEntryBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
      @NonNull DotsPagingProgress progress, @NonNull PinKeyboard keyboard,
      @NonNull MaterialToolbar toolbar, @NonNull TextView textView,
      @NonNull PscDisclaimerView disclaimer, @NonNull BlockingOverlayLoadingView loadingOverlay) {
    this.root = root;
    this.button = button;
    this.progress = progress;
    this.keyboard = keyboard;
    this.toolbar = toolbar;
    this.textView = textView;
    this.disclaimer = disclaimer;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * If any of the seven lookups returns null, control breaks out to the throw with id set to that
   * view's ID. For instance, a missing disclaimer after the first five views were found gives an
   * exception naming pinDisclaimer.
   */
  @NonNull
  public static PinEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AccountViewIds.pinButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AccountViewIds.pinProgress;
      DotsPagingProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = AccountViewIds.pinKeyboard;
      PinKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // toolbar is the same ID that CardsScrollToolbarBinding, CheckboxListBinding and
      // DetailsScreenBinding bind.
      id = AccountViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AccountViewIds.pinText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = AccountViewIds.pinDisclaimer;
      PscDisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = AccountViewIds.loadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PinEntryBinding((ConstraintLayout) rootView, button, progress, keyboard, toolbar,
          textView, disclaimer, loadingOverlay);
    }
    // The message is built from the resource name, so it shows the ID's entry name rather than its
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
