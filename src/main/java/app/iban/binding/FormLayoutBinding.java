/*
 * Wraps an inflated form layout of twenty-two required views, including five text input layouts,
 * five edit fields, a done button and ConstraintLayout helpers, and exposes them as typed final
 * fields. The static bind method looks them up under a given root in declaration order. It builds
 * the binding through the private constructor only when every lookup succeeds. On the first
 * missing view it throws with that id's resource name. The root is kept for getRoot.
 */
package app.iban.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscDisclaimerView;

import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding for a form layout of the IBAN feature. */
public final class FormLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting its argument to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout root;

  /**
   * Barrier and Guideline are layout helpers, yet bind still requires them, so a layout without
   * them cannot be bound.
   */
  @NonNull public final Barrier barrier;
  @NonNull public final MaterialButton btnDone;
  /**
   * Looked up by IbanIds.formCard, while CardLayoutBinding fills its card field from
   * IbanIds.contentCard.
   */
  @NonNull public final MaterialCardView card;
  /**
   * Bound from IbanIds.divider, the id CardLayoutBinding stores as separator.
   */
  @NonNull public final View topDivider;
  @NonNull public final View bottomDivider;
  @NonNull public final TextInputEditText etAddressLine1;
  @NonNull public final TextInputEditText etAddressLine2;
  @NonNull public final TextInputEditText etCity;
  @NonNull public final TextInputEditText etDeliveryAddressDetails;
  @NonNull public final TextInputEditText etZipCode;
  @NonNull public final Guideline guideline;
  @NonNull public final MaterialToolbar toolbar;
  /**
   * The five layouts and the five edit fields are each bound by their own id; nothing here pairs
   * an edit field with its layout.
   */
  @NonNull public final TextInputLayout firstLayout;
  @NonNull public final TextInputLayout secondLayout;
  @NonNull public final TextInputLayout thirdLayout;
  @NonNull public final TextInputLayout fourthLayout;
  @NonNull public final TextInputLayout fifthLayout;
  @NonNull public final TextView firstText;
  @NonNull public final TextView secondText;
  @NonNull public final TextView thirdText;
  @NonNull public final PscDisclaimerView disclaimerView;
  @NonNull public final TextView infoText;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private FormLayoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier,
      @NonNull MaterialButton btnDone,
      @NonNull MaterialCardView card,
      @NonNull View topDivider,
      @NonNull View bottomDivider,
      @NonNull TextInputEditText etAddressLine1,
      @NonNull TextInputEditText etAddressLine2,
      @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etDeliveryAddressDetails,
      @NonNull TextInputEditText etZipCode,
      @NonNull Guideline guideline,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout firstLayout,
      @NonNull TextInputLayout secondLayout,
      @NonNull TextInputLayout thirdLayout,
      @NonNull TextInputLayout fourthLayout,
      @NonNull TextInputLayout fifthLayout,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText,
      @NonNull PscDisclaimerView disclaimerView,
      @NonNull TextView infoText
  ) {
    this.root = rootView;
    this.barrier = barrier;
    this.btnDone = btnDone;
    this.card = card;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.etAddressLine1 = etAddressLine1;
    this.etAddressLine2 = etAddressLine2;
    this.etCity = etCity;
    this.etDeliveryAddressDetails = etDeliveryAddressDetails;
    this.etZipCode = etZipCode;
    this.guideline = guideline;
    this.toolbar = toolbar;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.disclaimerView = disclaimerView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Runs twenty-two lookups in field order and returns a binding only if none is null. The first
   * null breaks out with id still holding that view's id, so the error names exactly one view, the
   * earliest missing one.
   */
  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Written before each lookup so the error path knows which id failed.
    int id;
    // Breaking here skips the return and drops to the exception below.
    missingId:
    {
      id = IbanIds.barrier;
      // The target type is inferred from the assignment. A view of another class under this id
      // therefore fails with ClassCastException rather than taking the missing-view path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = IbanIds.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = IbanIds.formCard;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = IbanIds.divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = IbanIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = IbanIds.etAddressLine1;
      TextInputEditText etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine1 == null) {
        break missingId;
      }

      id = IbanIds.etAddressLine2;
      TextInputEditText etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine2 == null) {
        break missingId;
      }

      id = IbanIds.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = IbanIds.etDeliveryAddressDetails;
      TextInputEditText etDeliveryAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryAddressDetails == null) {
        break missingId;
      }

      id = IbanIds.etZipCode;
      TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = IbanIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The same IbanIds.toolbar id is used by the card and progress bindings.
      id = IbanIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IbanIds.firstLayout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = IbanIds.secondLayout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = IbanIds.thirdLayout;
      TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = IbanIds.fourthLayout;
      TextInputLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = IbanIds.fifthLayout;
      TextInputLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = IbanIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IbanIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = IbanIds.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Looked up by IbanIds.formDisclaimer; ProgressLayoutBinding fills its field of the same
      // name from IbanIds.progressDisclaimer.
      id = IbanIds.formDisclaimer;
      PscDisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = IbanIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Reached only when all twenty-two views were found.
      return new FormLayoutBinding((ConstraintLayout) rootView, barrier, btnDone, card, topDivider,
          bottomDivider, etAddressLine1, etAddressLine2, etCity, etDeliveryAddressDetails, etZipCode, guideline,
          toolbar, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, firstText,
          secondText, thirdText, disclaimerView, infoText);
    }
    // Example: if etCity is missing, barrier through etAddressLine2 are found (seven lookups),
    // then id holds IbanIds.etCity and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resources exception, for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
