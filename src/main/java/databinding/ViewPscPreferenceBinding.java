/*
 * Wraps view_psc_preference and exposes five required children: an icon, a loading spinner, a
 * preference switch, and title and description texts. The only inflate overload takes a parent and
 * an attach flag and then calls bind. bind looks up each id in a fixed order, from the icon to the
 * title, and stops at the first view that is missing. Unlike the FrameLayout bindings, the root is
 * kept as a plain View, so any root type is accepted.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;
import at.ixvalor.android.core.ui.components.ListenerAwareSwitch;

/**
 * Binding of view_psc_preference (account.PscPreferenceView), bound to the card it is inflated into.
 */
public final class ViewPscPreferenceBinding implements ViewBinding {
  /**
   * Stored as View without a cast, so bind works on whatever view type the layout's root is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ListenerAwareSwitch switchPreference;

  @NonNull
  public final TextView tvPreferenceDescription;

  @NonNull
  public final TextView tvPreferenceTitle;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private ViewPscPreferenceBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull ProgressBar progressLoading, @NonNull ListenerAwareSwitch switchPreference,
      @NonNull TextView tvPreferenceDescription, @NonNull TextView tvPreferenceTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.progressLoading = progressLoading;
    this.switchPreference = switchPreference;
    this.tvPreferenceDescription = tvPreferenceDescription;
    this.tvPreferenceTitle = tvPreferenceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPscPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the layout root; with attachToParent true the
    // root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_psc_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPscPreferenceBinding bind(@NonNull View rootView) {
    // After a break this still holds the id being looked up, which is the one reported as missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }
      id = R.id.switch_preference;
      ListenerAwareSwitch switchPreference = ViewBindings.findChildViewById(rootView, id);
      if (switchPreference == null) {
        break missingId;
      }
      id = R.id.tv_preference_description;
      TextView tvPreferenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferenceDescription == null) {
        break missingId;
      }
      // The title is checked last, so it is reported only when the four views before it were all
      // found.
      id = R.id.tv_preference_title;
      TextView tvPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferenceTitle == null) {
        break missingId;
      }
      return new ViewPscPreferenceBinding(rootView, ivIcon, progressLoading, switchPreference,
          tvPreferenceDescription, tvPreferenceTitle);
    }
    // The resource name of the failed id goes into the exception; e.g. a missing switch_preference
    // is named in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
