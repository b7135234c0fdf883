/*
 * Holds typed references to the 45 views of an input screen under a ConstraintLayout root: text
 * fields with their TextInputLayout wrappers, a dropdown, a consent checkbox, seven buttons, seven
 * list items, dividers, ConstraintLayout helpers, a scroll view, a status text, a loading overlay
 * and a toolbar. The static bind method looks up each view by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing. Otherwise it passes all of them to
 * the private constructor. Callers then read the public final fields, which never change, and use
 * getRoot for the root view.
 */
package account.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscCheckboxLabelView;
import at.ixvalor.android.core.ui.components.PscListItemView;
import at.ixvalor.android.feature.account.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier, Group and Guideline fields are ConstraintLayout helpers, yet bind requires each one
   * like any other view, so dropping one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierMiddle;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  /**
   * Found by the id contentLayout beneath the root; the root itself is held in rootView, not here.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PscCheckboxLabelView checkboxConsent;

  /**
   * One of seven MaterialButton fields; because they share a type, the compiler cannot tell them
   * apart in the constructor call, so argument order alone decides which view each field gets.
   */
  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonEdit;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Typed as plain View, so any kind of view carrying this id passes the lookup's type check.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerLower;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  /**
   * Six TextInputEditText fields, each looked up by its own id rather than read from a
   * TextInputLayout.
   */
  @NonNull
  public final TextInputEditText fieldAmount;

  @NonNull
  public final TextInputEditText fieldEmail;

  @NonNull
  public final TextInputEditText fieldIban;

  @NonNull
  public final TextInputEditText fieldName;

  @NonNull
  public final TextInputEditText fieldPhone;

  @NonNull
  public final TextInputEditText fieldReference;

  /**
   * Groups are looked up like plain views and must exist; bind does nothing else with them.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Group groupThird;

  @NonNull
  public final Guideline guideline;

  /**
   * Item fields are declared alphabetically, Fifth before First, while bind looks them up First
   * through Seventh; the constructor follows the declared order.
   */
  @NonNull
  public final PscListItemView itemFifth;

  @NonNull
  public final PscListItemView itemFirst;

  @NonNull
  public final PscListItemView itemFourth;

  @NonNull
  public final PscListItemView itemSecond;

  @NonNull
  public final PscListItemView itemSeventh;

  @NonNull
  public final PscListItemView itemSixth;

  @NonNull
  public final PscListItemView itemThird;

  @NonNull
  public final TextInputLayout layoutAdditional;

  @NonNull
  public final TextInputLayout layoutAmount;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutIban;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final TextInputLayout layoutReference;

  /**
   * The last view bind looks up, so when only this one is missing, every other lookup has already
   * run.
   */
  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  /**
   * Bound to the id formScrollView, not to an id matching the field name; a rename of either must
   * be mirrored in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Likewise bound to the id formStatusText rather than statusText.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes 46 arguments in declaration order, with runs of the same type; swapping buttonEdit and
   * buttonRemove in the call would still compile and give each field the other's view.
   */
  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierMiddle, @NonNull Barrier barrierTop,
      @NonNull MaterialAutoCompleteTextView dropdown, @NonNull ConstraintLayout contentLayout,
      @NonNull PscCheckboxLabelView checkboxConsent, @NonNull MaterialButton buttonAdd,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonConfirm,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonEdit,
      @NonNull MaterialButton buttonRemove, @NonNull MaterialButton buttonSave,
      @NonNull View dividerBottom, @NonNull View dividerLower, @NonNull View dividerMiddle,
      @NonNull View dividerTop, @NonNull TextInputEditText fieldAmount,
      @NonNull TextInputEditText fieldEmail, @NonNull TextInputEditText fieldIban,
      @NonNull TextInputEditText fieldName, @NonNull TextInputEditText fieldPhone,
      @NonNull TextInputEditText fieldReference, @NonNull Group groupFirst,
      @NonNull Group groupSecond, @NonNull Group groupThird, @NonNull Guideline guideline,
      @NonNull PscListItemView itemFifth, @NonNull PscListItemView itemFirst,
      @NonNull PscListItemView itemFourth, @NonNull PscListItemView itemSecond,
      @NonNull PscListItemView itemSeventh, @NonNull PscListItemView itemSixth,
      @NonNull PscListItemView itemThird, @NonNull TextInputLayout layoutAdditional,
      @NonNull TextInputLayout layoutAmount, @NonNull TextInputLayout layoutEmail,
      @NonNull TextInputLayout layoutIban, @NonNull TextInputLayout layoutName,
      @NonNull TextInputLayout layoutPhone, @NonNull TextInputLayout layoutReference,
      @NonNull BlockingOverlayLoadingView loadingOverlay, @NonNull ScrollView scrollView,
      @NonNull TextView statusText, @NonNull MaterialToolbar toolbar) {
    // Plain assignments with no checks; the constructor relies on bind having rejected every null.
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierMiddle = barrierMiddle;
    this.barrierTop = barrierTop;
    this.dropdown = dropdown;
    this.contentLayout = contentLayout;
    this.checkboxConsent = checkboxConsent;
    this.buttonAdd = buttonAdd;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonRemove = buttonRemove;
    this.buttonSave = buttonSave;
    this.dividerBottom = dividerBottom;
    this.dividerLower = dividerLower;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.fieldAmount = fieldAmount;
    this.fieldEmail = fieldEmail;
    this.fieldIban = fieldIban;
    this.fieldName = fieldName;
    this.fieldPhone = fieldPhone;
    this.fieldReference = fieldReference;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.guideline = guideline;
    this.itemFifth = itemFifth;
    this.itemFirst = itemFirst;
    this.itemFourth = itemFourth;
    this.itemSecond = itemSecond;
    this.itemSeventh = itemSeventh;
    this.itemSixth = itemSixth;
    this.itemThird = itemThird;
    this.layoutAdditional = layoutAdditional;
    this.layoutAmount = layoutAmount;
    this.layoutEmail = layoutEmail;
    this.layoutIban = layoutIban;
    this.layoutName = layoutName;
    this.layoutPhone = layoutPhone;
    this.layoutReference = layoutReference;
    this.loadingOverlay = loadingOverlay;
    this.scrollView = scrollView;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that was passed to bind; every field points to a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves all 45 views beneath rootView or fails; it never returns a partial binding.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order here differs from field and constructor order, and it decides which id the
    // error reports: with buttonSave and toolbar both absent, buttonSave is checked earlier, so
    // the message names it.
    missingId: {
      // The dropdown is checked first, although it is the fourth field declared.
      id = R.id.dropdown;
      // The generic result is cast on assignment, so a view of another type under this id throws
      // ClassCastException here rather than reaching the missing-view error.
      MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      // The three barriers are checked bottom, middle, top, matching their declared order.
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierMiddle;
      Barrier barrierMiddle = ViewBindings.findChildViewById(rootView, id);
      if (barrierMiddle == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      // The seven buttons follow in declared order; a missing buttonAdd stops bind before any
      // later button is looked up.
      id = R.id.buttonAdd;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      MaterialButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonRemove;
      MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // Checked after the buttons, although it is declared before them.
      id = R.id.checkboxConsent;
      PscCheckboxLabelView checkboxConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConsent == null) {
        break missingId;
      }

      // dividerTop is checked here and dividerMiddle only after contentLayout, while dividerLower
      // and dividerBottom come much later, after the seven items.
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // Sits between two dividers in the order, which matters only for which id the error names.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      // The six edit texts come next, in declared order.
      id = R.id.fieldAmount;
      TextInputEditText fieldAmount = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmount == null) {
        break missingId;
      }

      id = R.id.fieldEmail;
      TextInputEditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.fieldIban;
      TextInputEditText fieldIban = ViewBindings.findChildViewById(rootView, id);
      if (fieldIban == null) {
        break missingId;
      }

      id = R.id.fieldName;
      TextInputEditText fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.fieldPhone;
      TextInputEditText fieldPhone = ViewBindings.findChildViewById(rootView, id);
      if (fieldPhone == null) {
        break missingId;
      }

      id = R.id.fieldReference;
      TextInputEditText fieldReference = ViewBindings.findChildViewById(rootView, id);
      if (fieldReference == null) {
        break missingId;
      }

      // Groups come first, then the guideline, then the seven items in numeric order.
      id = R.id.groupFirst;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.groupSecond;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.groupThird;
      Group groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.itemFirst;
      PscListItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.itemSecond;
      PscListItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.itemThird;
      PscListItemView itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }

      id = R.id.itemFourth;
      PscListItemView itemFourth = ViewBindings.findChildViewById(rootView, id);
      if (itemFourth == null) {
        break missingId;
      }

      id = R.id.itemFifth;
      PscListItemView itemFifth = ViewBindings.findChildViewById(rootView, id);
      if (itemFifth == null) {
        break missingId;
      }

      id = R.id.itemSixth;
      PscListItemView itemSixth = ViewBindings.findChildViewById(rootView, id);
      if (itemSixth == null) {
        break missingId;
      }

      id = R.id.itemSeventh;
      PscListItemView itemSeventh = ViewBindings.findChildViewById(rootView, id);
      if (itemSeventh == null) {
        break missingId;
      }

      // The remaining two dividers are checked only after all items, lower before bottom.
      id = R.id.dividerLower;
      View dividerLower = ViewBindings.findChildViewById(rootView, id);
      if (dividerLower == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.formScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Checked before the seven TextInputLayouts, although it is declared last.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      TextInputLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutIban;
      TextInputLayout layoutIban = ViewBindings.findChildViewById(rootView, id);
      if (layoutIban == null) {
        break missingId;
      }

      id = R.id.layoutName;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutReference;
      TextInputLayout layoutReference = ViewBindings.findChildViewById(rootView, id);
      if (layoutReference == null) {
        break missingId;
      }

      // layoutAdditional closes the layout checks despite being the first layout field declared.
      id = R.id.layoutAdditional;
      TextInputLayout layoutAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditional == null) {
        break missingId;
      }

      // If this view is missing, the error reports it under formStatusText, not statusText.
      id = R.id.formStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Checked last; if only this one is missing, the 44 views before it were all found, yet
      // nothing is returned.
      id = R.id.loadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // Runs only after all 45 lookups succeed; the argument list must keep the constructor's
      // parameter order, not the lookup order above. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FormBinding((ConstraintLayout) rootView, barrierBottom, barrierMiddle, barrierTop,
          dropdown, contentLayout, checkboxConsent, buttonAdd, buttonCancel, buttonConfirm,
          buttonDelete, buttonEdit, buttonRemove, buttonSave, dividerBottom, dividerLower,
          dividerMiddle, dividerTop, fieldAmount, fieldEmail, fieldIban, fieldName, fieldPhone,
          fieldReference, groupFirst, groupSecond, groupThird, guideline, itemFifth, itemFirst,
          itemFourth, itemSecond, itemSeventh, itemSixth, itemThird, layoutAdditional,
          layoutAmount, layoutEmail, layoutIban, layoutName, layoutPhone, layoutReference,
          loadingOverlay, scrollView, statusText, toolbar);
    }
    // id still holds the id of the failed lookup; getResourceName gives its full resource name,
    // ending in an entry such as id/formScrollView.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind need no throws clause; the message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
