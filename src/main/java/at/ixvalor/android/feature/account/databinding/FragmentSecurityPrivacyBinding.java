/*
 * Binds the security-and-privacy layout, whose ScrollView root contains three PscPreferenceView
 * rows, a PscDisclaimerView and five MaterialCardView entries. inflate creates the view tree and
 * hands it to bind, which finds the nine children in a fixed order and only then calls the private
 * constructor. Any missing child stops the process with a NullPointerException naming that id, so
 * a returned binding always has every field set.
 */
package at.ixvalor.android.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.feature.account.PscPreferenceView;
import at.ixvalor.android.feature.account.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fragment_security_privacy (security and privacy (SecurityPrivacyFragment)).
 */
public final class FragmentSecurityPrivacyBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to it; a layout whose root is another type
   * fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three preference rows share one custom type from this feature package; bind tells them
   * apart only by id.
   */
  @NonNull
  public final PscPreferenceView secondPreference;

  @NonNull
  public final PscPreferenceView thirdPreference;

  @NonNull
  public final PscPreferenceView viewGamblingBlock;

  @NonNull
  public final PscDisclaimerView disclaimerView;

  @NonNull
  public final MaterialCardView cvTrustedDevices;

  @NonNull
  public final MaterialCardView cvChangePassword;

  @NonNull
  public final MaterialCardView cvDataProtection;

  @NonNull
  public final MaterialCardView cvTos;

  @NonNull
  public final MaterialCardView cvDataPreferences;

  /**
   * Parameter order matches both the field order and the lookup order in bind.
   */
  private FragmentSecurityPrivacyBinding(@NonNull ScrollView rootView,
      @NonNull PscPreferenceView secondPreference,
      @NonNull PscPreferenceView thirdPreference,
      @NonNull PscPreferenceView viewGamblingBlock,
      @NonNull PscDisclaimerView disclaimerView,
      @NonNull MaterialCardView cvTrustedDevices,
      @NonNull MaterialCardView cvChangePassword,
      @NonNull MaterialCardView cvDataProtection,
      @NonNull MaterialCardView cvTos,
      @NonNull MaterialCardView cvDataPreferences) {
    this.rootView = rootView;
    this.secondPreference = secondPreference;
    this.thirdPreference = thirdPreference;
    this.viewGamblingBlock = viewGamblingBlock;
    this.disclaimerView = disclaimerView;
    this.cvTrustedDevices = cvTrustedDevices;
    this.cvChangePassword = cvChangePassword;
    this.cvDataProtection = cvDataProtection;
    this.cvTos = cvTos;
    this.cvDataPreferences = cvDataPreferences;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentSecurityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps parent's layout params on the
    // root without letting the inflater attach it.
    View root = inflater.inflate(R.layout.fragment_security_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Example: with every view present except cv_tos, the first seven lookups succeed and the
    // eighth breaks out with id equal to R.id.cv_tos. cv_data_preferences is never searched.
    missingId: {
      id = R.id.second_preference;
      PscPreferenceView secondPreference = ViewBindings.findChildViewById(rootView, id);
      if (secondPreference == null) {
        break missingId;
      }
      id = R.id.third_preference;
      PscPreferenceView thirdPreference = ViewBindings.findChildViewById(rootView, id);
      if (thirdPreference == null) {
        break missingId;
      }
      id = R.id.view_gambling_block;
      PscPreferenceView viewGamblingBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewGamblingBlock == null) {
        break missingId;
      }
      id = R.id.disclaimer_view;
      PscDisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }
      id = R.id.cv_trusted_devices;
      MaterialCardView cvTrustedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvTrustedDevices == null) {
        break missingId;
      }
      id = R.id.cv_change_password;
      MaterialCardView cvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (cvChangePassword == null) {
        break missingId;
      }
      id = R.id.cv_data_protection;
      MaterialCardView cvDataProtection = ViewBindings.findChildViewById(rootView, id);
      if (cvDataProtection == null) {
        break missingId;
      }
      id = R.id.cv_tos;
      MaterialCardView cvTos = ViewBindings.findChildViewById(rootView, id);
      if (cvTos == null) {
        break missingId;
      }
      id = R.id.cv_data_preferences;
      MaterialCardView cvDataPreferences = ViewBindings.findChildViewById(rootView, id);
      if (cvDataPreferences == null) {
        break missingId;
      }
      // The ScrollView cast only runs after all nine lookups have passed.
      return new FragmentSecurityPrivacyBinding((ScrollView) rootView, secondPreference, thirdPreference, viewGamblingBlock, disclaimerView, cvTrustedDevices, cvChangePassword, cvDataProtection, cvTos, cvDataPreferences);
    }
    // Converts the failed numeric id into a readable name for the message. Nothing is caught, so
    // the caller's inflate or bind call fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
