/*
 * Binds a sheet layout with the same field set and types as IbanDialogBinding: two buttons, a
 * list, a toolbar, and title and subtitle texts over a ConstraintLayout root. The ids differ in
 * two places: the list comes from sheetRecyclerView and is exposed as rvSpendingFrequencyOptions,
 * and the subtitle comes from sheetSubtitleText. bind resolves the six views in order and throws a
 * NullPointerException naming the first missing id.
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

/** View binding for the IBAN sheet layout. */
public final class IbanSheetBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootLayout;
  @NonNull public final Button btnNext;
  @NonNull public final Button btnShowAllPlans;
  /**
   * Named differently from IbanDialogBinding.rvPaymentOptions even though both fields are
   * RecyclerViews in the same position.
   */
  @NonNull public final RecyclerView rvSpendingFrequencyOptions;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextView titleText;
  @NonNull public final TextView subtitleText;

  /**
   * Private, so only bind creates instances and every field is non-null.
   */
  private IbanSheetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnNext,
      @NonNull Button btnShowAllPlans,
      @NonNull RecyclerView rvSpendingFrequencyOptions,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout=rootLayout;
    this.btnNext=btnNext;
    this.btnShowAllPlans=btnShowAllPlans;
    this.rvSpendingFrequencyOptions=rvSpendingFrequencyOptions;
    this.toolbar=toolbar;
    this.titleText=titleText;
    this.subtitleText=subtitleText;
  }

  @NonNull
  @Override public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * No inflate helper exists here, so root must already be inflated, must be a ConstraintLayout
   * and must hold all six ids.
   */
  @NonNull
  public static IbanSheetBinding bind(@NonNull View root) {
    // Used only on the failure path to resolve the missing id to its resource name.
    int id;
    // btnNext, btnShowAllPlans, toolbar and headerText share ids with IbanDialogBinding, so both
    // layouts must define those four ids.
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
    RecyclerView rvSpendingFrequencyOptions=(RecyclerView) ViewBindings.findChildViewById(root, IbanIds.sheetRecyclerView);
    if (rvSpendingFrequencyOptions == null) {
      id=IbanIds.sheetRecyclerView;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    MaterialToolbar toolbar=(MaterialToolbar) ViewBindings.findChildViewById(root, IbanIds.toolbar);
    if (toolbar == null) {
      id=IbanIds.toolbar;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView titleText=(TextView) ViewBindings.findChildViewById(root, IbanIds.headerText);
    if (titleText == null) {
      id=IbanIds.headerText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // The sheet reads its subtitle from sheetSubtitleText, while the dialog reads its own from
    // subtitleText.
    TextView subtitleText=(TextView) ViewBindings.findChildViewById(root, IbanIds.sheetSubtitleText);
    if (subtitleText == null) {
      id=IbanIds.sheetSubtitleText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // A root that is not a ConstraintLayout throws ClassCastException here, after all six views
    // were found.
    return new IbanSheetBinding((ConstraintLayout) root, btnNext, btnShowAllPlans, rvSpendingFrequencyOptions, toolbar, titleText, subtitleText);
  }
}
