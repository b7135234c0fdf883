/*
 * Holds typed references to the views of one layout: the constraint layout root, a start button,
 * two text views and a blocking loading overlay. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each child by id and fails on the first one it cannot find.
 * The lookups run in a fixed order, so the error always names the first missing view in that
 * order.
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
 * Binding of fragment_master_card_order_card_info (OrderCardInfoFragment).
 */
public final class FragmentMasterCardOrderCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartOrderProcess;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BlockingOverlayLoadingView viewLoadingBlocking;

  private FragmentMasterCardOrderCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartOrderProcess, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull BlockingOverlayLoadingView viewLoadingBlocking) {
    this.rootView = rootView;
    this.btnStartOrderProcess = btnStartOrderProcess;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.viewLoadingBlocking = viewLoadingBlocking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterCardOrderCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterCardOrderCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added afterwards, so inflate
    // returns the new root and not the parent. Passing a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.fragment_master_card_order_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterCardOrderCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that was not
    // found. Reaching the return means all four views exist.
    missingId: {
      id = R.id.btn_start_order_process;
      Button btnStartOrderProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnStartOrderProcess == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.view_loading_blocking;
      BlockingOverlayLoadingView viewLoadingBlocking = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingBlocking == null) {
        break missingId;
      }
      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentMasterCardOrderCardInfoBinding((ConstraintLayout) rootView,
          btnStartOrderProcess, subtitleText, titleText, viewLoadingBlocking);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
