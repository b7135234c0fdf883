/*
 * Gives typed access to a TextView, five MaterialCardViews and a MaterialButton under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind, which
 * looks up the seven children in a fixed order. The first id it cannot find ends bind with a
 * NullPointerException naming that id. Only a complete set of views yields a binding, and its
 * fields are fixed once built.
 */
package at.ixvalor.android.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.ixvalor.android.feature.account.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fragment_account (account hub (AccountFragment)).
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView cvAccountDetails;

  @NonNull
  public final MaterialCardView cvSecurityPrivacy;

  @NonNull
  public final MaterialCardView cvNotificationsPreferences;

  @NonNull
  public final MaterialCardView cvSupportCenter;

  @NonNull
  public final MaterialCardView cvSalesOutlets;

  @NonNull
  public final MaterialButton btnLogout;

  /**
   * Private; bind is its only caller and passes views it has already found non-null.
   */
  private FragmentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull MaterialCardView cvAccountDetails,
      @NonNull MaterialCardView cvSecurityPrivacy,
      @NonNull MaterialCardView cvNotificationsPreferences,
      @NonNull MaterialCardView cvSupportCenter,
      @NonNull MaterialCardView cvSalesOutlets,
      @NonNull MaterialButton btnLogout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cvAccountDetails = cvAccountDetails;
    this.cvSecurityPrivacy = cvSecurityPrivacy;
    this.cvNotificationsPreferences = cvNotificationsPreferences;
    this.cvSupportCenter = cvSupportCenter;
    this.cvSalesOutlets = cvSalesOutlets;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no parent to build layout parameters
    // from until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters; with attachToParent
    // true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break leaves the id of the missing view. Example: with
    // title_text present but cv_account_details absent, the exception names cv_account_details,
    // and the five views after it are not searched.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.cv_account_details;
      MaterialCardView cvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountDetails == null) {
        break missingId;
      }
      id = R.id.cv_security_privacy;
      MaterialCardView cvSecurityPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cvSecurityPrivacy == null) {
        break missingId;
      }
      id = R.id.cv_notifications_preferences;
      MaterialCardView cvNotificationsPreferences = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationsPreferences == null) {
        break missingId;
      }
      id = R.id.cv_support_center;
      MaterialCardView cvSupportCenter = ViewBindings.findChildViewById(rootView, id);
      if (cvSupportCenter == null) {
        break missingId;
      }
      id = R.id.cv_sales_outlets;
      MaterialCardView cvSalesOutlets = ViewBindings.findChildViewById(rootView, id);
      if (cvSalesOutlets == null) {
        break missingId;
      }
      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root handed to bind is not a LinearLayout.
      return new FragmentAccountBinding((LinearLayout) rootView, titleText, cvAccountDetails, cvSecurityPrivacy, cvNotificationsPreferences, cvSupportCenter, cvSalesOutlets, btnLogout);
    }
    // Runs only after a break; getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
