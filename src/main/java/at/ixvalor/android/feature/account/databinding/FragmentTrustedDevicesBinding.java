/*
 * Binds the trusted-devices layout: a FrameLayout root with a content group, a mobile-device card,
 * a push-empty card, a device-list group with its RecyclerView and empty card, a set-up button, an
 * error card with a StatusView, and a blocking loading overlay. inflate feeds bind, which requires
 * all eleven children, checked in a fixed order, before calling the private constructor. The
 * binding only holds references. Filling the RecyclerView, choosing between the list, empty and
 * error cards, and showing the overlay are left to its user.
 */
package at.ixvalor.android.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.account.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fragment_trusted_devices (trusted devices (TrustedDevicesFragment)).
 */
public final class FragmentTrustedDevicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout groupContent;

  @NonNull
  public final MaterialCardView cvMobileDevice;

  /**
   * A PscCardContentView from the shared UI components, found directly by its own id rather than
   * through cvMobileDevice.
   */
  @NonNull
  public final PscCardContentView firstContentCard;

  @NonNull
  public final MaterialCardView cvPushEmpty;

  @NonNull
  public final LinearLayout groupTrustedDevices;

  /**
   * Bound with no adapter or layout manager; the caller has to set those before the list shows
   * items.
   */
  @NonNull
  public final RecyclerView rvTrustedDevices;

  @NonNull
  public final MaterialCardView cvTrustedDevicesEmpty;

  @NonNull
  public final MaterialButton btnSetUpNewDevice;

  @NonNull
  public final MaterialCardView cvErrorState;

  /**
   * bind requires it like every other child, so a layout without it fails even when no error is
   * being shown.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final BlockingOverlayLoadingView viewLoadingIndicator;

  /**
   * Twelve parameters: the root first, then the children in the order bind finds them.
   */
  private FragmentTrustedDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout groupContent,
      @NonNull MaterialCardView cvMobileDevice,
      @NonNull PscCardContentView firstContentCard,
      @NonNull MaterialCardView cvPushEmpty,
      @NonNull LinearLayout groupTrustedDevices,
      @NonNull RecyclerView rvTrustedDevices,
      @NonNull MaterialCardView cvTrustedDevicesEmpty,
      @NonNull MaterialButton btnSetUpNewDevice,
      @NonNull MaterialCardView cvErrorState,
      @NonNull StatusView statusView,
      @NonNull BlockingOverlayLoadingView viewLoadingIndicator) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.cvMobileDevice = cvMobileDevice;
    this.firstContentCard = firstContentCard;
    this.cvPushEmpty = cvPushEmpty;
    this.groupTrustedDevices = groupTrustedDevices;
    this.rvTrustedDevices = rvTrustedDevices;
    this.cvTrustedDevicesEmpty = cvTrustedDevicesEmpty;
    this.btnSetUpNewDevice = btnSetUpNewDevice;
    this.cvErrorState = cvErrorState;
    this.statusView = statusView;
    this.viewLoadingIndicator = viewLoadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrustedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrustedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_trusted_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrustedDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rv_trusted_devices is absent, the first five lookups succeed and the sixth
    // breaks out with id equal to R.id.rv_trusted_devices. The later five views are never
    // searched.
    missingId: {
      id = R.id.group_content;
      LinearLayout groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }
      id = R.id.cv_mobile_device;
      MaterialCardView cvMobileDevice = ViewBindings.findChildViewById(rootView, id);
      if (cvMobileDevice == null) {
        break missingId;
      }
      id = R.id.first_content_card;
      PscCardContentView firstContentCard = ViewBindings.findChildViewById(rootView, id);
      if (firstContentCard == null) {
        break missingId;
      }
      id = R.id.cv_push_empty;
      MaterialCardView cvPushEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cvPushEmpty == null) {
        break missingId;
      }
      id = R.id.group_trusted_devices;
      LinearLayout groupTrustedDevices = ViewBindings.findChildViewById(rootView, id);
      if (groupTrustedDevices == null) {
        break missingId;
      }
      id = R.id.rv_trusted_devices;
      // The generic lookup casts the result to RecyclerView; a view with this id but of another
      // type throws ClassCastException before the null check.
      RecyclerView rvTrustedDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvTrustedDevices == null) {
        break missingId;
      }
      id = R.id.cv_trusted_devices_empty;
      MaterialCardView cvTrustedDevicesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cvTrustedDevicesEmpty == null) {
        break missingId;
      }
      id = R.id.btn_set_up_new_device;
      MaterialButton btnSetUpNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpNewDevice == null) {
        break missingId;
      }
      id = R.id.cv_error_state;
      MaterialCardView cvErrorState = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorState == null) {
        break missingId;
      }
      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      id = R.id.view_loading_indicator;
      BlockingOverlayLoadingView viewLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingIndicator == null) {
        break missingId;
      }
      // Only reached with all eleven children non-null; the FrameLayout cast of the root is the
      // last possible failure.
      return new FragmentTrustedDevicesBinding((FrameLayout) rootView, groupContent, cvMobileDevice, firstContentCard, cvPushEmpty, groupTrustedDevices, rvTrustedDevices, cvTrustedDevicesEmpty, btnSetUpNewDevice, cvErrorState, statusView, viewLoadingIndicator);
    }
    // The id is turned into its package-qualified resource name for the message, e.g. one ending
    // in ":id/rv_trusted_devices" for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
