/*
 * Holds typed references to twenty-seven views under a FrameLayout root: a ScrollView, seven
 * PscListItemView rows, three LinearLayout groups, six TextInputEditText fields, seven
 * MaterialButtons, a dropdown, a PscCheckboxLabelView and a BlockingOverlayLoadingView. Inflation
 * yields the root and passes it to bind, which looks the views up by id in the same order as the
 * fields and the constructor parameters. The first lookup that returns null ends bind with a
 * NullPointerException naming that id, so a binding is built only when all of them are found.
 */
package at.ixvalor.android.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscCheckboxLabelView;
import at.ixvalor.android.core.ui.components.PscListItemView;
import at.ixvalor.android.feature.account.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of fragment_compliance_details (compliance details (ComplianceDetailsFragment)).
 */
public final class FragmentComplianceDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * First lookup in bind, so a root lacking scroll_view fails before any other view is searched.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PscListItemView livName;

  /**
   * Bound as its own reference next to etFirstName, etLastName and the two buttons after them; the
   * binding records no link between this group and the views inside it.
   */
  @NonNull
  public final LinearLayout groupEditNameEnabled;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final MaterialButton btnEditNameSave;

  @NonNull
  public final MaterialButton btnEditNameCancel;

  /**
   * The four item fields are looked up in the order item_seventh, item_first, item_sixth,
   * item_second, so a missing item_first is reported only when item_seventh exists.
   */
  @NonNull
  public final PscListItemView itemSeventh;

  @NonNull
  public final PscListItemView itemFirst;

  @NonNull
  public final PscListItemView itemSixth;

  @NonNull
  public final PscListItemView itemSecond;

  @NonNull
  public final PscListItemView livEmail;

  /**
   * Like the name group, this LinearLayout is a separate reference from the email field and the
   * two buttons that follow it.
   */
  @NonNull
  public final LinearLayout groupEditEmailEnabled;

  @NonNull
  public final TextInputEditText etComplianceEmail;

  @NonNull
  public final MaterialButton btnComplianceEmailVerify;

  @NonNull
  public final MaterialButton btnComplianceEmailCancel;

  @NonNull
  public final PscListItemView livCompliancePhone;

  /**
   * Separate reference from dropdown, etCompliancePhone and the two phone buttons, which are each
   * looked up on their own.
   */
  @NonNull
  public final LinearLayout groupEditPhoneEnabled;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final TextInputEditText etCompliancePhone;

  @NonNull
  public final MaterialButton btnCompliancePhoneVerify;

  @NonNull
  public final MaterialButton btnCompliancePhoneCancel;

  @NonNull
  public final TextInputEditText etSourceOfFunds;

  @NonNull
  public final TextInputEditText etEmploymentStatus;

  @NonNull
  public final PscCheckboxLabelView checkboxConsent;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final BlockingOverlayLoadingView viewLoadingIndicator;

  /**
   * Private and reached only from bind; takes the root plus twenty-seven views in field order and
   * stores them without further checks.
   */
  private FragmentComplianceDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView scrollView,
      @NonNull PscListItemView livName,
      @NonNull LinearLayout groupEditNameEnabled,
      @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName,
      @NonNull MaterialButton btnEditNameSave,
      @NonNull MaterialButton btnEditNameCancel,
      @NonNull PscListItemView itemSeventh,
      @NonNull PscListItemView itemFirst,
      @NonNull PscListItemView itemSixth,
      @NonNull PscListItemView itemSecond,
      @NonNull PscListItemView livEmail,
      @NonNull LinearLayout groupEditEmailEnabled,
      @NonNull TextInputEditText etComplianceEmail,
      @NonNull MaterialButton btnComplianceEmailVerify,
      @NonNull MaterialButton btnComplianceEmailCancel,
      @NonNull PscListItemView livCompliancePhone,
      @NonNull LinearLayout groupEditPhoneEnabled,
      @NonNull MaterialAutoCompleteTextView dropdown,
      @NonNull TextInputEditText etCompliancePhone,
      @NonNull MaterialButton btnCompliancePhoneVerify,
      @NonNull MaterialButton btnCompliancePhoneCancel,
      @NonNull TextInputEditText etSourceOfFunds,
      @NonNull TextInputEditText etEmploymentStatus,
      @NonNull PscCheckboxLabelView checkboxConsent,
      @NonNull MaterialButton buttonSave,
      @NonNull BlockingOverlayLoadingView viewLoadingIndicator) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.livName = livName;
    this.groupEditNameEnabled = groupEditNameEnabled;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.btnEditNameSave = btnEditNameSave;
    this.btnEditNameCancel = btnEditNameCancel;
    this.itemSeventh = itemSeventh;
    this.itemFirst = itemFirst;
    this.itemSixth = itemSixth;
    this.itemSecond = itemSecond;
    this.livEmail = livEmail;
    this.groupEditEmailEnabled = groupEditEmailEnabled;
    this.etComplianceEmail = etComplianceEmail;
    this.btnComplianceEmailVerify = btnComplianceEmailVerify;
    this.btnComplianceEmailCancel = btnComplianceEmailCancel;
    this.livCompliancePhone = livCompliancePhone;
    this.groupEditPhoneEnabled = groupEditPhoneEnabled;
    this.dropdown = dropdown;
    this.etCompliancePhone = etCompliancePhone;
    this.btnCompliancePhoneVerify = btnCompliancePhoneVerify;
    this.btnCompliancePhoneCancel = btnCompliancePhoneCancel;
    this.etSourceOfFunds = etSourceOfFunds;
    this.etEmploymentStatus = etEmploymentStatus;
    this.checkboxConsent = checkboxConsent;
    this.buttonSave = buttonSave;
    this.viewLoadingIndicator = viewLoadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received and cast, not a view found by id.
    return rootView;
  }

  @NonNull
  public static FragmentComplianceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no parent to build parameters from
    // until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplianceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters; attachToParent true
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_compliance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplianceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twenty-seven lookups, so a break always reports the view
    // being sought. Example: if every view up to btn_compliance_email_cancel exists but
    // liv_compliance_phone does not, the exception names liv_compliance_phone and the ten later
    // views are not searched.
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.liv_name;
      PscListItemView livName = ViewBindings.findChildViewById(rootView, id);
      if (livName == null) {
        break missingId;
      }
      id = R.id.group_edit_name_enabled;
      LinearLayout groupEditNameEnabled = ViewBindings.findChildViewById(rootView, id);
      if (groupEditNameEnabled == null) {
        break missingId;
      }
      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }
      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }
      id = R.id.btn_edit_name_save;
      MaterialButton btnEditNameSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNameSave == null) {
        break missingId;
      }
      id = R.id.btn_edit_name_cancel;
      MaterialButton btnEditNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNameCancel == null) {
        break missingId;
      }
      // From here the four item lookups run in the order seventh, first, sixth, second, matching
      // the constructor parameters.
      id = R.id.item_seventh;
      PscListItemView itemSeventh = ViewBindings.findChildViewById(rootView, id);
      if (itemSeventh == null) {
        break missingId;
      }
      id = R.id.item_first;
      PscListItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }
      id = R.id.item_sixth;
      PscListItemView itemSixth = ViewBindings.findChildViewById(rootView, id);
      if (itemSixth == null) {
        break missingId;
      }
      id = R.id.item_second;
      PscListItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }
      id = R.id.liv_email;
      PscListItemView livEmail = ViewBindings.findChildViewById(rootView, id);
      if (livEmail == null) {
        break missingId;
      }
      id = R.id.group_edit_email_enabled;
      LinearLayout groupEditEmailEnabled = ViewBindings.findChildViewById(rootView, id);
      if (groupEditEmailEnabled == null) {
        break missingId;
      }
      id = R.id.et_compliance_email;
      TextInputEditText etComplianceEmail = ViewBindings.findChildViewById(rootView, id);
      if (etComplianceEmail == null) {
        break missingId;
      }
      id = R.id.btn_compliance_email_verify;
      MaterialButton btnComplianceEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnComplianceEmailVerify == null) {
        break missingId;
      }
      id = R.id.btn_compliance_email_cancel;
      MaterialButton btnComplianceEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnComplianceEmailCancel == null) {
        break missingId;
      }
      id = R.id.liv_compliance_phone;
      PscListItemView livCompliancePhone = ViewBindings.findChildViewById(rootView, id);
      if (livCompliancePhone == null) {
        break missingId;
      }
      id = R.id.group_edit_phone_enabled;
      LinearLayout groupEditPhoneEnabled = ViewBindings.findChildViewById(rootView, id);
      if (groupEditPhoneEnabled == null) {
        break missingId;
      }
      id = R.id.dropdown;
      // findChildViewById returns its result through an unchecked generic cast, so a view with id
      // dropdown of another type throws ClassCastException at this assignment rather than
      // returning null.
      MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }
      id = R.id.et_compliance_phone;
      TextInputEditText etCompliancePhone = ViewBindings.findChildViewById(rootView, id);
      if (etCompliancePhone == null) {
        break missingId;
      }
      id = R.id.btn_compliance_phone_verify;
      MaterialButton btnCompliancePhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnCompliancePhoneVerify == null) {
        break missingId;
      }
      id = R.id.btn_compliance_phone_cancel;
      MaterialButton btnCompliancePhoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCompliancePhoneCancel == null) {
        break missingId;
      }
      id = R.id.et_source_of_funds;
      TextInputEditText etSourceOfFunds = ViewBindings.findChildViewById(rootView, id);
      if (etSourceOfFunds == null) {
        break missingId;
      }
      id = R.id.et_employment_status;
      TextInputEditText etEmploymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (etEmploymentStatus == null) {
        break missingId;
      }
      id = R.id.checkbox_consent;
      PscCheckboxLabelView checkboxConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConsent == null) {
        break missingId;
      }
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }
      // Last lookup; reaching it means all twenty-six earlier views were found, so a break here
      // names only view_loading_indicator.
      id = R.id.view_loading_indicator;
      BlockingOverlayLoadingView viewLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingIndicator == null) {
        break missingId;
      }
      // Builds the binding only after all twenty-seven lookups succeed; the root cast requires a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentComplianceDetailsBinding((FrameLayout) rootView, scrollView, livName, groupEditNameEnabled, etFirstName, etLastName, btnEditNameSave, btnEditNameCancel, itemSeventh, itemFirst, itemSixth, itemSecond, livEmail, groupEditEmailEnabled, etComplianceEmail, btnComplianceEmailVerify, btnComplianceEmailCancel, livCompliancePhone, groupEditPhoneEnabled, dropdown, etCompliancePhone, btnCompliancePhoneVerify, btnCompliancePhoneCancel, etSourceOfFunds, etEmploymentStatus, checkboxConsent, buttonSave, viewLoadingIndicator);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id left in
    // id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
