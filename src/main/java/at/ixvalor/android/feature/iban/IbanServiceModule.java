package at.ixvalor.android.feature.iban;

import retrofit2.g0_2;

public final class IbanServiceModule implements bi.f_2 {

  /**
   * Returns an AccountBalanceApi built from the given retrofit, passed through bi.e_2.e.
   */
  public static AccountBalanceApi provideIbanService(g0_2 retrofit) {
    return bi.e_2.e(AccountBalanceApiModule.INSTANCE.provideAccountBalanceApi(retrofit));
  }
}
