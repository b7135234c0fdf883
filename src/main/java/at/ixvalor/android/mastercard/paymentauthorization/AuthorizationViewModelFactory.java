package at.ixvalor.android.mastercard.paymentauthorization;

import bi.f_2;

public final class AuthorizationViewModelFactory implements f_2 {
  /**
   * Each call builds a new view model with its own relay and result stream.
   */
  public static AuthorizationViewModel newInstance(PaymentAuthorizationSender sender) {
    return new AuthorizationViewModel(sender);
  }
}
