/*
 * Binds the IBAN input form: a ConstraintLayout root holding twenty-one required child views,
 * among them a toolbar, a text input and its layout, a card, a loading spinner, a paging bar, a
 * disclaimer and a run of text views such as amountText, ibanText, bicText, holderText, statusText
 * and tvLoadingError. bind looks them up one at a time in declared field order and throws a
 * NullPointerException on the first missing id, so a layout variant lacking any one of them cannot
 * be bound at all. Unlike CardContentBinding there is no inflate helper; callers supply an already
 * inflated root.
 */
package app.iban.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.components.PagingBottomBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding for the IBAN input form layout. */
public final class IbanFormBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot.
   */
  @NonNull private final ConstraintLayout rootLayout;
  @NonNull public final MaterialButton btnEditDeliveryAddress;
  /**
   * Same PagingBottomBar type and IbanIds.pagingBar id as IbanListBinding.pagingBar.
   */
  @NonNull public final PagingBottomBar pagingBar;
  @NonNull public final MaterialCardView card;
  /**
   * Typed as plain View, so its lookup applies no cast and any view type carrying this id is
   * accepted.
   */
  @NonNull public final View divider;
  @NonNull public final TextInputEditText inputField;
  /**
   * A ConstraintLayout Group references sibling views by id rather than containing them, so
   * changing its visibility changes theirs.
   */
  @NonNull public final Group groupContent;
  @NonNull public final ProgressBar pbLoading;
  /**
   * Filled from IbanIds.toolbar, the same id the dialog, list and sheet bindings use for their
   * toolbars.
   */
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextInputLayout inputLayout;
  @NonNull public final TextView titleText;
  @NonNull public final PscDisclaimerView disclaimerView;
  @NonNull public final TextView amountText;
  @NonNull public final TextView ibanText;
  @NonNull public final TextView bicText;
  @NonNull public final TextView holderText;
  @NonNull public final TextView tvLoadingError;
  @NonNull public final TextView hintText;
  @NonNull public final TextView noteText;
  @NonNull public final TextView footerText;
  @NonNull public final TextView statusText;
  /**
   * The last of twenty-one public fields; each must be added to the constructor parameters and the
   * bind call in the same position.
   */
  @NonNull public final TextView actionText;

  /**
   * Private, so only bind creates instances and every field has already passed its null check.
   */
  private IbanFormBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton btnEditDeliveryAddress,
      @NonNull PagingBottomBar pagingBar,
      @NonNull MaterialCardView card,
      @NonNull View divider,
      @NonNull TextInputEditText inputField,
      @NonNull Group groupContent,
      @NonNull ProgressBar pbLoading,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout inputLayout,
      @NonNull TextView titleText,
      @NonNull PscDisclaimerView disclaimerView,
      @NonNull TextView amountText,
      @NonNull TextView ibanText,
      @NonNull TextView bicText,
      @NonNull TextView holderText,
      @NonNull TextView tvLoadingError,
      @NonNull TextView hintText,
      @NonNull TextView noteText,
      @NonNull TextView footerText,
      @NonNull TextView statusText,
      @NonNull TextView actionText) {
    this.rootLayout=rootLayout;
    this.btnEditDeliveryAddress=btnEditDeliveryAddress;
    this.pagingBar=pagingBar;
    this.card=card;
    this.divider=divider;
    this.inputField=inputField;
    this.groupContent=groupContent;
    this.pbLoading=pbLoading;
    this.toolbar=toolbar;
    this.inputLayout=inputLayout;
    this.titleText=titleText;
    this.disclaimerView=disclaimerView;
    this.amountText=amountText;
    this.ibanText=ibanText;
    this.bicText=bicText;
    this.holderText=holderText;
    this.tvLoadingError=tvLoadingError;
    this.hintText=hintText;
    this.noteText=noteText;
    this.footerText=footerText;
    this.statusText=statusText;
    this.actionText=actionText;
  }

  @NonNull
  @Override public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * root must be a ConstraintLayout containing all twenty-one ids; lookups run in field order, so
   * the exception reports only the first missing id even if several are absent.
   */
  @NonNull
  public static IbanFormBinding bind(@NonNull View root) {
    // Set only on the failure path, to resolve the missing id to its resource name for the
    // message.
    int id;
    // A null result means the id is absent; a view with the id but another type passes this check
    // and throws ClassCastException at the cast instead.
    MaterialButton btnEditDeliveryAddress=(MaterialButton) ViewBindings.findChildViewById(root, IbanIds.btnEditDeliveryAddress);
    if (btnEditDeliveryAddress == null) {
      id=IbanIds.btnEditDeliveryAddress;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    PagingBottomBar pagingBar=(PagingBottomBar) ViewBindings.findChildViewById(root, IbanIds.pagingBar);
    if (pagingBar == null) {
      id=IbanIds.pagingBar;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    MaterialCardView card=(MaterialCardView) ViewBindings.findChildViewById(root, IbanIds.card);
    if (card == null) {
      id=IbanIds.card;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // No cast here because the field is a plain View, so only absence can make this lookup fail.
    View divider=ViewBindings.findChildViewById(root, IbanIds.divider);
    if (divider == null) {
      id=IbanIds.divider;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // Casting to TextInputEditText means a plain EditText carrying this id would throw
    // ClassCastException rather than the NullPointerException below.
    TextInputEditText inputField=(TextInputEditText) ViewBindings.findChildViewById(root, IbanIds.inputField);
    if (inputField == null) {
      id=IbanIds.inputField;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // Looked up by IbanIds.groupContent. IbanSummaryBinding fills its contentGroup field from a
    // different id, summaryGroup.
    Group groupContent=(Group) ViewBindings.findChildViewById(root, IbanIds.groupContent);
    if (groupContent == null) {
      id=IbanIds.groupContent;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // pbLoading, tvLoadingError and groupContent are all required, so a layout must hold the
    // loading and error views even when they are hidden.
    ProgressBar pbLoading=(ProgressBar) ViewBindings.findChildViewById(root, IbanIds.pbLoading);
    if (pbLoading == null) {
      id=IbanIds.pbLoading;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    MaterialToolbar toolbar=(MaterialToolbar) ViewBindings.findChildViewById(root, IbanIds.toolbar);
    if (toolbar == null) {
      id=IbanIds.toolbar;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // inputLayout and inputField are looked up separately by their own ids; the binding does not
    // check that one sits inside the other.
    TextInputLayout inputLayout=(TextInputLayout) ViewBindings.findChildViewById(root, IbanIds.inputLayout);
    if (inputLayout == null) {
      id=IbanIds.inputLayout;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // Uses IbanIds.titleText, while the dialog and sheet bindings read their title from headerText
    // and the list binding from listTitleText.
    TextView titleText=(TextView) ViewBindings.findChildViewById(root, IbanIds.titleText);
    if (titleText == null) {
      id=IbanIds.titleText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // PscDisclaimerView comes from the core UI components package, so the form layout must use
    // that exact view class for this id.
    PscDisclaimerView disclaimerView=(PscDisclaimerView) ViewBindings.findChildViewById(root, IbanIds.disclaimerView);
    if (disclaimerView == null) {
      id=IbanIds.disclaimerView;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView amountText=(TextView) ViewBindings.findChildViewById(root, IbanIds.amountText);
    if (amountText == null) {
      id=IbanIds.amountText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView ibanText=(TextView) ViewBindings.findChildViewById(root, IbanIds.ibanText);
    if (ibanText == null) {
      id=IbanIds.ibanText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView bicText=(TextView) ViewBindings.findChildViewById(root, IbanIds.bicText);
    if (bicText == null) {
      id=IbanIds.bicText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView holderText=(TextView) ViewBindings.findChildViewById(root, IbanIds.holderText);
    if (holderText == null) {
      id=IbanIds.holderText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // tvLoadingError keeps the tv prefix of its id, unlike the other text fields named with a Text
    // suffix.
    TextView tvLoadingError=(TextView) ViewBindings.findChildViewById(root, IbanIds.tvLoadingError);
    if (tvLoadingError == null) {
      id=IbanIds.tvLoadingError;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView hintText=(TextView) ViewBindings.findChildViewById(root, IbanIds.hintText);
    if (hintText == null) {
      id=IbanIds.hintText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView noteText=(TextView) ViewBindings.findChildViewById(root, IbanIds.noteText);
    if (noteText == null) {
      id=IbanIds.noteText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView footerText=(TextView) ViewBindings.findChildViewById(root, IbanIds.footerText);
    if (footerText == null) {
      id=IbanIds.footerText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView statusText=(TextView) ViewBindings.findChildViewById(root, IbanIds.statusText);
    if (statusText == null) {
      id=IbanIds.statusText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // The final lookup; when it succeeds, all twenty-one views have been found.
    TextView actionText=(TextView) ViewBindings.findChildViewById(root, IbanIds.actionText);
    if (actionText == null) {
      id=IbanIds.actionText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // Arguments must follow constructor parameter order; most are TextView, so swapping two would
    // still compile but wire the wrong views. A non-ConstraintLayout root throws
    // ClassCastException here.
    return new IbanFormBinding((ConstraintLayout) root, btnEditDeliveryAddress, pagingBar, card, divider, inputField, groupContent, pbLoading, toolbar, inputLayout, titleText, disclaimerView, amountText, ibanText, bicText, holderText, tvLoadingError, hintText, noteText, footerText, statusText, actionText);
  }
}
