/*
 * Binds the PIN request layout: a request button, a phone number text and a loading overlay under
 * a constraint layout root. inflate creates the view tree and delegates to bind. bind checks the
 * three ids in a fixed order and stops at the first one that is absent. Callers get either a
 * binding whose fields are all non-null or a NullPointerException that names the missing view.
 */
package at.ixvalor.android.feature.mastercard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.feature.mastercard.R;

/**
 * Binding of fragment_master_card_send_pin (RequestPinFragment).
 */
public final class FragmentMasterCardSendPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRequestPin;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final BlockingOverlayLoadingView viewLoadingIndicator;

  private FragmentMasterCardSendPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRequestPin, @NonNull TextView tvPhoneNumber,
      @NonNull BlockingOverlayLoadingView viewLoadingIndicator) {
    this.rootView = rootView;
    this.btnRequestPin = btnRequestPin;
    this.tvPhoneNumber = tvPhoneNumber;
    this.viewLoadingIndicator = viewLoadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterCardSendPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterCardSendPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the new root as the return value. The root is
    // added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_master_card_send_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterCardSendPinBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id set to the lookup that failed, which the error message after the block
    // reports.
    missingId: {
      id = R.id.btn_request_pin;
      Button btnRequestPin = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPin == null) {
        break missingId;
      }
      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }
      id = R.id.view_loading_indicator;
      BlockingOverlayLoadingView viewLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingIndicator == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even when all children are present.
      return new FragmentMasterCardSendPinBinding((ConstraintLayout) rootView, btnRequestPin,
          tvPhoneNumber, viewLoadingIndicator);
    }
    // The id is resolved to its resource name only on failure, so successful binds never make this
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
