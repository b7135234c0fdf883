/*
 * Holds the notifications-and-preferences layout's LinearLayout root and its two MaterialCardView
 * children. Both inflate overloads end in bind, which builds the holder only after every required
 * card is found by id, and otherwise throws with the missing id's name.
 */
package at.ixvalor.android.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.ixvalor.android.feature.account.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fragment_notifications_and_preferences (notifications and preferences (NotificationsPreferencesFragment)).
 */
public final class FragmentNotificationsAndPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvMarketingNotifications;

  @NonNull
  public final MaterialCardView cvMastercardNotifications;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private FragmentNotificationsAndPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvMarketingNotifications,
      @NonNull MaterialCardView cvMastercardNotifications) {
    this.rootView = rootView;
    this.cvMarketingNotifications = cvMarketingNotifications;
    this.cvMastercardNotifications = cvMastercardNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsAndPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsAndPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout params for the
    // root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_notifications_and_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsAndPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the id it was searching for,
    // so the error below names exactly that view.
    missingId: {
      id = R.id.cv_marketing_notifications;
      MaterialCardView cvMarketingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cvMarketingNotifications == null) {
        break missingId;
      }
      id = R.id.cv_mastercard_notifications;
      MaterialCardView cvMastercardNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cvMastercardNotifications == null) {
        break missingId;
      }
      // Assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentNotificationsAndPreferencesBinding((LinearLayout) rootView, cvMarketingNotifications, cvMastercardNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
