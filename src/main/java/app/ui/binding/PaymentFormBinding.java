/*
 * Inflates and binds a payment form layout to typed, final fields. Its root must be a
 * ConstraintLayout. inflate inflates paymentForm and calls bind. bind resolves ten children in a
 * fixed order: confirm button, input, image, spacer, toggle, toolbar, input layout, two texts and
 * a loading view. The first absent child throws a NullPointerException carrying its resource name;
 * otherwise all ten go to the private constructor with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PaymentFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final BlockingOverlayLoadingView loadingView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView image;

  /**
   * The spacer is required like every other field, so a layout without a Space under the spacer id
   * fails bind.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialSwitch toggle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments arrive in this order, which differs from the field order. titleText and messageText
   * are both TextView, so swapping them compiles but binds the wrong text to each field.
   */
  private PaymentFormBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull Button confirmButton,
    @NonNull TextInputEditText input,
    @NonNull ImageView image,
    @NonNull Space spacer,
    @NonNull MaterialSwitch toggle,
    @NonNull MaterialToolbar toolbar,
    @NonNull TextInputLayout inputLayout,
    @NonNull TextView titleText,
    @NonNull TextView messageText,
    @NonNull BlockingOverlayLoadingView loadingView
  ) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.input = input;
    this.image = image;
    this.spacer = spacer;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload needs an explicit parent argument. Inflation never attaches, so
   * parent, when given, only supplies layout params. If attachToParent is true, parent must be
   * non-null or addView throws.
   */
  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(LayoutResources.paymentForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suppose image and toggle are both absent. confirmButton and input are found, id stops at
   * image, and the exception names only that id.
   */
  @NonNull
  public static PaymentFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.input;
      TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.spacer;
      // A view under the spacer id that is not a Space throws ClassCastException here instead of
      // the missing-view exception.
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.toggle;
      MaterialSwitch toggle = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      BlockingOverlayLoadingView loadingView = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Arguments follow the constructor order, and the root is cast last, so a
      // non-ConstraintLayout root fails only after all ten children were found.
      return new PaymentFormBinding((ConstraintLayout) rootView, confirmButton, input, image,
          spacer, toggle, toolbar, inputLayout, titleText, messageText, loadingView);
    }
    // getResourceName turns the stored id into its package:type/entry name. An id unknown to these
    // resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
