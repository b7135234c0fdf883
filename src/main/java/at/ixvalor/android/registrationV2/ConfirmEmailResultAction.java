/*
 * Turns stream results into effects on ConfirmEmailFragment once attached. Every variant's
 * onAttached first runs the base onAttached, which passes its BooleanFlag to updateLoading:
 * emptyResult carries true, while errors and navigation carry false. ShowErrorAction then fills
 * and shows the error views. NavigateToWebViewAction builds the registration address from the
 * reference and navigates with actionEmailConfirmed.
 */
package at.ixvalor.android.registrationV2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;

// actions on the fragment view based on result values (also navigation)
class ConfirmEmailResultAction extends FragmentValue<ConfirmEmailFragment, BooleanFlag> {
  static final class ShowErrorAction extends ConfirmEmailResultAction {

    final Throwable error;


    ShowErrorAction(Throwable error) {
      super(BooleanFlag.ofFalse());
      this.error = error;
    }

    @Override
    public void onAttached(@NonNull ConfirmEmailFragment target) {
      super.onAttached(target);
      // The text comes from the formatter injected as commonUtil.
      String errorText = target.commonUtil.errorMessageFor(error);
      target.getBinding().errorMessage.setText(errorText);
      target.getBinding().errorMessage.setVisibility(View.VISIBLE);
      target.getBinding().errorView.setVisibility(View.VISIBLE);
    }
  }

  static final class NavigateToWebViewAction extends ConfirmEmailResultAction {

    final String url;

    NavigateToWebViewAction(String url) {
      super(BooleanFlag.ofFalse());
      this.url = url;
    }

    @Override
    public void onAttached(@NonNull ConfirmEmailFragment target) {
      super.onAttached(target);
      // The reference fills the registrationReference query parameter of a fixed https address.
      // For reference R1 the address ends in ?registrationReference=R1.
      String fullUrl = String.format("https://%1$s/customer-registration/?registrationReference=%2$s",
          "accounts.example", url);
      // Found from the fragment, so this works only while the fragment sits inside a
      // NavHostFragment.
      NavController fragmentNavController = NavHostFragment.findNavController(target);
      fragmentNavController.navigate(ConfirmEmailFragmentDirections
          .actionEmailConfirmed(fullUrl));
    }
  }

  ConfirmEmailResultAction(BooleanFlag value) {
    super(value);
  }

  @Override
  public void onAttached(@NonNull ConfirmEmailFragment target) {
    super.onAttached(target);
    target.updateLoading(value);
  }

  static FragmentValue<ConfirmEmailFragment, BooleanFlag> navigateToWebView(@NonNull String referenceValue) {
    return new NavigateToWebViewAction(referenceValue);
  }

  static FragmentValue<ConfirmEmailFragment, BooleanFlag> emptyResult() {
    return new ConfirmEmailResultAction(BooleanFlag.ofTrue());
  }

  static FragmentValue<ConfirmEmailFragment, BooleanFlag> errorResult(@NonNull Throwable error) {
    return new ShowErrorAction(error);
  }
}
