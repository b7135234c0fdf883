package at.ixvalor.android.mastercard.paymentauthorization;

import bi.f_2;

public final class AuthorizePaymentApiFactory implements f_2 {
  /**
   * Supplies the Retrofit-backed implementation of AuthorizePaymentApi.
   */
  public static AuthorizePaymentRetrofitApi newInstance(
      AuthorizePaymentRetrofitService retrofitService) {
    return new AuthorizePaymentRetrofitApi(retrofitService);
  }
}
