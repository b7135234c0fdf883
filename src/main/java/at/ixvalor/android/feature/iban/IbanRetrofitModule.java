package at.ixvalor.android.feature.iban;

import retrofit2.g0_2;

public final class IbanRetrofitModule implements bi.f_2 {

  /**
   * Returns a CardDeliveryApi built from the given retrofit, passed through bi.e_2.e.
   */
  public static CardDeliveryApi provideIbanApiService(g0_2 retrofit) {
    return bi.e_2.e(CardDeliveryApiModule.INSTANCE.provideCardDeliveryApi(retrofit));
  }
}
