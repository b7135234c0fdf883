/*
 * Wraps the given Retrofit service in a new AuthorizePaymentRetrofitApi on every call.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

public final class AuthorizePaymentApiFactory {
  public static AuthorizePaymentRetrofitApi newInstance(
      AuthorizePaymentRetrofitService retrofitService) {
    return new AuthorizePaymentRetrofitApi(retrofitService);
  }
}
