/*
 * Creates ConfirmEmailViewModel through a public method, since its constructor is package-private.
 * The arguments and transformer are passed through unchanged.
 */
package at.ixvalor.android.registrationV2;

import app.usecase.Result2;

import rx.Observable;

public final class ConfirmEmailViewModelFactory {
  public static ConfirmEmailViewModel create(
          ConfirmEmailFragmentArgs args,
          Observable.Transformer<ConfirmEmailRequest, Result2<String>> transformer
  ) {
    return new ConfirmEmailViewModel(args, transformer);
  }
}
