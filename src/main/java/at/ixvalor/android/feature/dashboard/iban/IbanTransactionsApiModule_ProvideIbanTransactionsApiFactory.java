package at.ixvalor.android.feature.dashboard.iban;

/**
 * The retrofit service goes to IbanModule.INSTANCE, and the resulting API passes through bi.e_2.e.
 * No instance is kept.
 */
public final class IbanTransactionsApiModule_ProvideIbanTransactionsApiFactory implements bi.f_2 {
  public static IbanTransactionsApi provideIbanTransactionsApi(
      IbanTransactionsApi.IbanTransactionsRetrofitService retrofitService) {
    return bi.e_2.e(IbanModule.INSTANCE.provideIbanTransactionsApi(retrofitService));
  }
}
