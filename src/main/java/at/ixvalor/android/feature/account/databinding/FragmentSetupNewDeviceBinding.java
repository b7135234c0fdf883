/*
 * Binds the set-up-new-device layout: a FrameLayout root with a proceed button, a cancel button
 * and a blocking loading overlay. inflate builds the tree, and bind checks the three ids in that
 * order before constructing the holder, throwing with the missing id's name otherwise.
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
import at.ixvalor.android.feature.account.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_setup_new_device (set up this phone as trusted device (SetupNewDeviceFragment)).
 */
public final class FragmentSetupNewDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Found under id view_loading_blocking; bind fails if the layout names it differently.
   */
  @NonNull
  public final BlockingOverlayLoadingView viewLoadingBlocking;

  private FragmentSetupNewDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnProceed,
      @NonNull MaterialButton btnCancel,
      @NonNull BlockingOverlayLoadingView viewLoadingBlocking) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnCancel = btnCancel;
    this.viewLoadingBlocking = viewLoadingBlocking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so attachment, when requested, is done by the addView below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_setup_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupNewDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only btn_cancel is missing, btn_proceed is found, the second lookup breaks out,
    // and the message names btn_cancel.
    missingId: {
      id = R.id.btn_proceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.view_loading_blocking;
      BlockingOverlayLoadingView viewLoadingBlocking = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingBlocking == null) {
        break missingId;
      }
      // The root cast to FrameLayout happens only once all three children are present.
      return new FragmentSetupNewDeviceBinding((FrameLayout) rootView, btnProceed, btnCancel, viewLoadingBlocking);
    }
    // The exception escapes to the caller of bind or inflate; nothing here catches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
