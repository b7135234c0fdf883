/*
 * Wraps the personal-details screen: a FrameLayout root holding a scroll view of labels, email and
 * phone editing controls, and a blocking loading overlay, each kept as a final public field.
 * Creation runs one way, from inflate to bind to the private constructor, and bind checks all 24
 * child ids in a fixed order before anything is built. No view is changed here; text, visibility
 * and listeners are left to whoever holds the binding. If any view is absent, no instance exists
 * and a NullPointerException names the first missing id.
 */
package at.ixvalor.android.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.feature.account.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_personal_details (personal details (PersonalDetailsFragment)).
 */
public final class FragmentPersonalDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to FrameLayout, so the layout's outermost
   * element has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first, so a layout without it fails before any other view is checked.
   */
  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView eleventhLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * bind looks up both email groups and the buttons next to them together; this class never
   * toggles which group is shown.
   */
  @NonNull
  public final LinearLayout groupEditEmailDisabled;

  @NonNull
  public final MaterialButton btnEditEmail;

  @NonNull
  public final LinearLayout groupEditEmailEnabled;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final MaterialButton btnEmailVerify;

  @NonNull
  public final MaterialButton btnEmailCancel;

  /**
   * The phone controls follow the email pattern of two groups, with amountLayout and
   * accountDropdown bound alongside etPhone.
   */
  @NonNull
  public final LinearLayout groupEditPhoneDisabled;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final MaterialButton btnEditPhone;

  @NonNull
  public final LinearLayout groupEditPhoneEnabled;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final MaterialAutoCompleteTextView accountDropdown;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final MaterialButton btnPhoneVerify;

  @NonNull
  public final MaterialButton btnPhoneCancel;

  @NonNull
  public final TextView thirteenthLabel;

  @NonNull
  public final MaterialButton btnVulnerabilities;

  /**
   * The overlay is bound last, so its absence is only detected after every form view has been
   * found.
   */
  @NonNull
  public final BlockingOverlayLoadingView viewLoadingIndicator;

  /**
   * Takes the root plus all 24 children in the same order bind finds them. The argument list must
   * stay in step with the fields and with the call at the end of bind.
   */
  private FragmentPersonalDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView contentScrollView,
      @NonNull TextView descriptionText,
      @NonNull TextView eleventhLabel,
      @NonNull TextView fifthLabel,
      @NonNull TextView seventhLabel,
      @NonNull TextView thirdLabel,
      @NonNull LinearLayout groupEditEmailDisabled,
      @NonNull MaterialButton btnEditEmail,
      @NonNull LinearLayout groupEditEmailEnabled,
      @NonNull TextInputEditText etEmail,
      @NonNull MaterialButton btnEmailVerify,
      @NonNull MaterialButton btnEmailCancel,
      @NonNull LinearLayout groupEditPhoneDisabled,
      @NonNull TextView tvPhone,
      @NonNull MaterialButton btnEditPhone,
      @NonNull LinearLayout groupEditPhoneEnabled,
      @NonNull TextInputLayout amountLayout,
      @NonNull MaterialAutoCompleteTextView accountDropdown,
      @NonNull TextInputEditText etPhone,
      @NonNull MaterialButton btnPhoneVerify,
      @NonNull MaterialButton btnPhoneCancel,
      @NonNull TextView thirteenthLabel,
      @NonNull MaterialButton btnVulnerabilities,
      @NonNull BlockingOverlayLoadingView viewLoadingIndicator) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.descriptionText = descriptionText;
    this.eleventhLabel = eleventhLabel;
    this.fifthLabel = fifthLabel;
    this.seventhLabel = seventhLabel;
    this.thirdLabel = thirdLabel;
    this.groupEditEmailDisabled = groupEditEmailDisabled;
    this.btnEditEmail = btnEditEmail;
    this.groupEditEmailEnabled = groupEditEmailEnabled;
    this.etEmail = etEmail;
    this.btnEmailVerify = btnEmailVerify;
    this.btnEmailCancel = btnEmailCancel;
    this.groupEditPhoneDisabled = groupEditPhoneDisabled;
    this.tvPhone = tvPhone;
    this.btnEditPhone = btnEditPhone;
    this.groupEditPhoneEnabled = groupEditPhoneEnabled;
    this.amountLayout = amountLayout;
    this.accountDropdown = accountDropdown;
    this.etPhone = etPhone;
    this.btnPhoneVerify = btnPhoneVerify;
    this.btnPhoneCancel = btnPhoneCancel;
    this.thirteenthLabel = thirteenthLabel;
    this.btnVulnerabilities = btnVulnerabilities;
    this.viewLoadingIndicator = viewLoadingIndicator;
  }

  /**
   * Returns the same FrameLayout every time; the holder never swaps it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so inflation itself never attaches; parent, when given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_personal_details, parent, false);
    // Attaching after inflation means the root is already a child of parent when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, so it can also wrap a view inflated elsewhere, as long as
   * it carries all required ids.
   */
  @NonNull
  public static FragmentPersonalDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, then breaks out on null, so the error path reads
    // whichever id was tried last. Example: if et_email and et_phone are both gone, the break
    // happens at et_email, the tenth lookup, and et_phone is never searched.
    missingId: {
      id = R.id.content_scroll_view;
      // findChildViewById is generic, so the result is cast to ScrollView on assignment. A view
      // with this id but of another type throws ClassCastException instead of reaching the null
      // check.
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.eleventh_label;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }
      id = R.id.fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }
      id = R.id.seventh_label;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }
      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }
      id = R.id.group_edit_email_disabled;
      LinearLayout groupEditEmailDisabled = ViewBindings.findChildViewById(rootView, id);
      if (groupEditEmailDisabled == null) {
        break missingId;
      }
      id = R.id.btn_edit_email;
      MaterialButton btnEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEditEmail == null) {
        break missingId;
      }
      id = R.id.group_edit_email_enabled;
      LinearLayout groupEditEmailEnabled = ViewBindings.findChildViewById(rootView, id);
      if (groupEditEmailEnabled == null) {
        break missingId;
      }
      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }
      id = R.id.btn_email_verify;
      MaterialButton btnEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailVerify == null) {
        break missingId;
      }
      id = R.id.btn_email_cancel;
      MaterialButton btnEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailCancel == null) {
        break missingId;
      }
      id = R.id.group_edit_phone_disabled;
      LinearLayout groupEditPhoneDisabled = ViewBindings.findChildViewById(rootView, id);
      if (groupEditPhoneDisabled == null) {
        break missingId;
      }
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }
      id = R.id.btn_edit_phone;
      MaterialButton btnEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhone == null) {
        break missingId;
      }
      id = R.id.group_edit_phone_enabled;
      LinearLayout groupEditPhoneEnabled = ViewBindings.findChildViewById(rootView, id);
      if (groupEditPhoneEnabled == null) {
        break missingId;
      }
      id = R.id.amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }
      id = R.id.account_dropdown;
      MaterialAutoCompleteTextView accountDropdown = ViewBindings.findChildViewById(rootView, id);
      if (accountDropdown == null) {
        break missingId;
      }
      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.btn_phone_verify;
      MaterialButton btnPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneVerify == null) {
        break missingId;
      }
      id = R.id.btn_phone_cancel;
      MaterialButton btnPhoneCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneCancel == null) {
        break missingId;
      }
      id = R.id.thirteenth_label;
      TextView thirteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthLabel == null) {
        break missingId;
      }
      id = R.id.btn_vulnerabilities;
      MaterialButton btnVulnerabilities = ViewBindings.findChildViewById(rootView, id);
      if (btnVulnerabilities == null) {
        break missingId;
      }
      id = R.id.view_loading_indicator;
      BlockingOverlayLoadingView viewLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingIndicator == null) {
        break missingId;
      }
      // Reached only when all 24 lookups returned views; the root cast is the last thing that can
      // fail.
      return new FragmentPersonalDetailsBinding((FrameLayout) rootView, contentScrollView, descriptionText, eleventhLabel, fifthLabel, seventhLabel, thirdLabel, groupEditEmailDisabled, btnEditEmail, groupEditEmailEnabled, etEmail, btnEmailVerify, btnEmailCancel, groupEditPhoneDisabled, tvPhone, btnEditPhone, groupEditPhoneEnabled, amountLayout, accountDropdown, etPhone, btnPhoneVerify, btnPhoneCancel, thirteenthLabel, btnVulnerabilities, viewLoadingIndicator);
    }
    // getResourceName gives the package-qualified name of the failed id, e.g. a message ending in
    // ":id/et_email" for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
