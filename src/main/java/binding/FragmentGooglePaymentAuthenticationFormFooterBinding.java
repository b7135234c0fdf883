/*
 * Binds the footer layout to its FrameLayout root and the one text view the code reaches: both
 * inflate methods end in bind, which finds the view by id and throws with the id's resource name
 * when it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds layout fragment_google_payment_authentication_form_footer: only the views the code uses.
 */
public final class FragmentGooglePaymentAuthenticationFormFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMoreInfo;

  private FragmentGooglePaymentAuthenticationFormFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMoreInfo) {
    this.rootView = rootView;
    this.tvMoreInfo = tvMoreInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGooglePaymentAuthenticationFormFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGooglePaymentAuthenticationFormFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so root stays the inflated view for bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_google_payment_authentication_form_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGooglePaymentAuthenticationFormFooterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentGooglePaymentAuthenticationFormFooterBinding((FrameLayout) rootView, tvMoreInfo);
    }
    // Gives the full name, such as <package>:id/tv_more_info, to identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
