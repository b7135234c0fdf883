/*
 * Sets the package-visible fields of ConfirmEmailFragment: the view model, and the error formatter
 * stored as commonUtil. ShowErrorAction later uses commonUtil to turn a Throwable into display
 * text.
 */
package at.ixvalor.android.registrationV2;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

public final class ConfirmEmailFragmentInjector {
  public static void injectViewModel(ConfirmEmailFragment instance, ConfirmEmailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectErrorMapper(ConfirmEmailFragment instance, ErrorMessageFormatter errorMapper) {
    instance.commonUtil = errorMapper;
  }
}
