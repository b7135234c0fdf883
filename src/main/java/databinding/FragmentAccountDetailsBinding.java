/*
 * Gives typed access to the views of the account details layout. inflate builds the layout and
 * hands it to bind, which looks up the three cards and two buttons by id once, so screens read the
 * fields instead of searching the tree again. A binding exists only when every view was found;
 * otherwise bind throws and names the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.ixvalor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fragment_account_details (account details (AccountDetailsFragment)).
 */
public final class FragmentAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are final and set once by bind, each holding a view already confirmed present.
   */
  @NonNull
  public final MaterialCardView cvPersonalDetails;

  @NonNull
  public final MaterialCardView cvAccountCardDetails;

  @NonNull
  public final MaterialCardView cvUpgradeAccount;

  @NonNull
  public final MaterialButton btnUpgradeAccount;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  private FragmentAccountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvPersonalDetails,
      @NonNull MaterialCardView cvAccountCardDetails,
      @NonNull MaterialCardView cvUpgradeAccount,
      @NonNull MaterialButton btnUpgradeAccount,
      @NonNull MaterialButton btnDeleteAccount) {
    this.rootView = rootView;
    this.cvPersonalDetails = cvPersonalDetails;
    this.cvAccountCardDetails = cvAccountCardDetails;
    this.cvUpgradeAccount = cvUpgradeAccount;
    this.btnUpgradeAccount = btnUpgradeAccount;
    this.btnDeleteAccount = btnDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root. When
    // attaching, that root is added to parent afterwards, with parent's layout params already
    // applied.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view. For example, with no
      // personal-details card the other four are never searched.
      id = R.id.cv_personal_details;
      MaterialCardView cvPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvPersonalDetails == null) {
        break missingId;
      }
      id = R.id.cv_account_card_details;
      MaterialCardView cvAccountCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountCardDetails == null) {
        break missingId;
      }
      id = R.id.cv_upgrade_account;
      MaterialCardView cvUpgradeAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvUpgradeAccount == null) {
        break missingId;
      }
      id = R.id.btn_upgrade_account;
      MaterialButton btnUpgradeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeAccount == null) {
        break missingId;
      }
      id = R.id.btn_delete_account;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }
      // Reached only when all five views exist. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentAccountDetailsBinding((LinearLayout) rootView, cvPersonalDetails, cvAccountCardDetails, cvUpgradeAccount, btnUpgradeAccount, btnDeleteAccount);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
