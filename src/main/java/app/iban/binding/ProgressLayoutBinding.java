/*
 * Wraps an inflated layout with an activation button, an input field, a progress bar, a toolbar
 * and a disclaimer, and exposes those seven views as typed fields. The static bind method looks
 * each one up under the given root in declaration order. It calls the private constructor only
 * when all are found, and otherwise throws with the first missing id's resource name.
 */
package app.iban.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscDisclaimerView;

import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/** View binding for a layout of the IBAN feature with an input field and a progress bar. */
public final class ProgressLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting its argument to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final Button btnActivateCard;
  @NonNull public final MaterialCardView cvCardActivation;
  @NonNull public final PscDisclaimerView disclaimerView;
  /**
   * Bound as a plain EditText by its own id, separately from inputLayout.
   */
  @NonNull public final EditText inputField;
  @NonNull public final ProgressBar pbLoading;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextInputLayout inputLayout;

  /**
   * Private; bind passes it only non-null views.
   */
  private ProgressLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Button btnActivateCard,
      @NonNull MaterialCardView cvCardActivation,
      @NonNull PscDisclaimerView disclaimerView,
      @NonNull EditText inputField,
      @NonNull ProgressBar pbLoading,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout inputLayout
  ) {
    this.root = rootView;
    this.btnActivateCard = btnActivateCard;
    this.cvCardActivation = cvCardActivation;
    this.disclaimerView = disclaimerView;
    this.inputField = inputField;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Seven lookups in field order. id is set before each one, so at the first null the break leaves
   * it naming the missing view and the rest are skipped.
   */
  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = IbanIds.btnActivateCard;
      Button btnActivateCard = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateCard == null) {
        break missingId;
      }

      id = IbanIds.inputCard;
      MaterialCardView cvCardActivation = ViewBindings.findChildViewById(rootView, id);
      if (cvCardActivation == null) {
        break missingId;
      }

      // Looked up by IbanIds.progressDisclaimer, not the formDisclaimer id used by
      // FormLayoutBinding.
      id = IbanIds.progressDisclaimer;
      PscDisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = IbanIds.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = IbanIds.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = IbanIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IbanIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ProgressLayoutBinding((ConstraintLayout) rootView, btnActivateCard, cvCardActivation,
          disclaimerView, inputField, pbLoading, toolbar, inputLayout);
    }
    // Example: if pbLoading is absent, the first four lookups succeed, id holds IbanIds.pbLoading,
    // and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
