/*
 * Holds typed references to the views of the SMS-code verification layout: a dot progress row, a
 * PIN keyboard, a resend button and a blocking loading overlay. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id and builds the binding
 * only when all four are found. getRoot returns the view that bind received, cast to FrameLayout,
 * so the layout root must be a FrameLayout.
 */
package at.ixvalor.android.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.DotsPagingProgress;
import at.ixvalor.android.core.ui.components.PinKeyboard;
import at.ixvalor.android.feature.account.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_verify_phone_number (verify phone number by SMS code (VerifyPhoneNumberFragment)).
 */
public final class FragmentVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotsPagingProgress progress;

  @NonNull
  public final PinKeyboard keyboard;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final BlockingOverlayLoadingView viewLoadingIndicator;

  private FragmentVerifyPhoneNumberBinding(@NonNull FrameLayout rootView,
      @NonNull DotsPagingProgress progress,
      @NonNull PinKeyboard keyboard,
      @NonNull MaterialButton btnResend,
      @NonNull BlockingOverlayLoadingView viewLoadingIndicator) {
    this.rootView = rootView;
    this.progress = progress;
    this.keyboard = keyboard;
    this.btnResend = btnResend;
    this.viewLoadingIndicator = viewLoadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand below, so here parent only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_verify_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id set to the first
    // view that is missing, and later views are not searched.
    missingId: {
      id = R.id.progress;
      DotsPagingProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.keyboard;
      PinKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }
      id = R.id.btn_resend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }
      id = R.id.view_loading_indicator;
      BlockingOverlayLoadingView viewLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingIndicator == null) {
        break missingId;
      }
      return new FragmentVerifyPhoneNumberBinding((FrameLayout) rootView, progress, keyboard, btnResend, viewLoadingIndicator);
    }
    // Turns the missing id into its resource name for the message. A layout without keyboard fails
    // here naming keyboard, even if btn_resend is absent too, because keyboard is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
