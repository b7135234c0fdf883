/*
 * Creates a new AuthorizationViewModel around the given sender on every call.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

public final class AuthorizationViewModelFactory {
  public static AuthorizationViewModel newInstance(PaymentAuthorizationSender sender) {
    return new AuthorizationViewModel(sender);
  }
}
