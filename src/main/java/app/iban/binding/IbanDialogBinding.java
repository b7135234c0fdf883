/*
 * Maps a dialog layout with a ConstraintLayout root to six typed child views: two buttons, a
 * payment-options list, a toolbar, and title and subtitle texts. bind is the only way to build an
 * instance. It looks each view up by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so callers never receive a partial binding. The class has the same
 * field set and types as IbanSheetBinding, and both read the title from IbanIds.headerText.
 */
package app.iban.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.appbar.MaterialToolbar;

/** View binding for the IBAN dialog layout. */
public final class IbanDialogBinding implements ViewBinding {
  /**
   * The view that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull private final ConstraintLayout rootLayout;
  @NonNull public final Button btnNext;
  @NonNull public final Button btnShowAllPlans;
  @NonNull public final RecyclerView rvPaymentOptions;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextView titleText;
  @NonNull public final TextView subtitleText;

  /**
   * Private, so only bind creates instances and every field has passed its null check.
   */
  private IbanDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnNext,
      @NonNull Button btnShowAllPlans,
      @NonNull RecyclerView rvPaymentOptions,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout=rootLayout;
    this.btnNext=btnNext;
    this.btnShowAllPlans=btnShowAllPlans;
    this.rvPaymentOptions=rvPaymentOptions;
    this.toolbar=toolbar;
    this.titleText=titleText;
    this.subtitleText=subtitleText;
  }

  @NonNull
  @Override public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The class has no inflate helper, so root must arrive already inflated and must be a
   * ConstraintLayout holding all six ids.
   */
  @NonNull
  public static IbanDialogBinding bind(@NonNull View root) {
    // Set only on failure, to turn the missing id into a resource name for the exception message.
    int id;
    // A null result means the id is absent; a view with the id but of another type passes this
    // check and then throws ClassCastException at the cast instead.
    Button btnNext=(Button) ViewBindings.findChildViewById(root, IbanIds.btnNext);
    if (btnNext == null) {
      id=IbanIds.btnNext;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    Button btnShowAllPlans=(Button) ViewBindings.findChildViewById(root, IbanIds.btnShowAllPlans);
    if (btnShowAllPlans == null) {
      id=IbanIds.btnShowAllPlans;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // Uses dialogRecyclerView. IbanSheetBinding uses sheetRecyclerView for its rvSpendingFrequencyOptions field.
    RecyclerView rvPaymentOptions=(RecyclerView) ViewBindings.findChildViewById(root, IbanIds.dialogRecyclerView);
    if (rvPaymentOptions == null) {
      id=IbanIds.dialogRecyclerView;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    MaterialToolbar toolbar=(MaterialToolbar) ViewBindings.findChildViewById(root, IbanIds.toolbar);
    if (toolbar == null) {
      id=IbanIds.toolbar;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // titleText is filled from IbanIds.headerText, not from a titleText id; IbanSheetBinding takes
    // its title from the same id.
    TextView titleText=(TextView) ViewBindings.findChildViewById(root, IbanIds.headerText);
    if (titleText == null) {
      id=IbanIds.headerText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // IbanSheetBinding reads its subtitle from sheetSubtitleText, so the two layouts differ in
    // this id.
    TextView subtitleText=(TextView) ViewBindings.findChildViewById(root, IbanIds.subtitleText);
    if (subtitleText == null) {
      id=IbanIds.subtitleText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // Runs only after all six lookups succeed; a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new IbanDialogBinding((ConstraintLayout) root, btnNext, btnShowAllPlans, rvPaymentOptions, toolbar, titleText, subtitleText);
  }
}
