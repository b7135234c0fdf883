package at.ixvalor.android.feature.iban.topup;

import retrofit2.g0_2;

public final class IbanTopUpApiModule implements bi.f_2 {

  /**
   * Builds the service from the given retrofit instance through IbanTopUpApiProvider.factory.
   */
  public static IbanTopUpApi provideService(g0_2 retrofit) {
    return bi.e_2.e(IbanTopUpApiProvider.factory.create(retrofit));
  }
}
