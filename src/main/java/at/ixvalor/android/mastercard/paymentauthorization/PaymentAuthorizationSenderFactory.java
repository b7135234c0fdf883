/*
 * Builds a PaymentAuthorizationSender from the API, request signer, scheduler provider and signing
 * identifier, passing them unchanged in the constructor's order.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import at.ixvalor.android.authentication.shared.RequestSigner;

import app.scheduling.CombinedSchedulerProvider;

public final class PaymentAuthorizationSenderFactory {
  public static PaymentAuthorizationSender newInstance(AuthorizePaymentApi api,
      RequestSigner requestSigner, CombinedSchedulerProvider store, String signingIdentifier) {
    return new PaymentAuthorizationSender(api, requestSigner, store, signingIdentifier);
  }
}
