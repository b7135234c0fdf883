package at.ixvalor.android.feature.dashboard.iban;

import retrofit2.Retrofit;

/**
 * Each call delegates to IbanModule.INSTANCE and returns what bi.e_2.e gives back for the new
 * retrofit service.
 */
public final class IbanTransactionsServiceModule_ProvideIbanTransactionsRetrofitServiceFactory implements bi.f_2 {
  public static IbanTransactionsApi.IbanTransactionsRetrofitService provideIbanTransactionsRetrofitService(
      Retrofit retrofit) {
    return bi.e_2.e(IbanModule.INSTANCE.provideIbanTransactionsRetrofitService(retrofit));
  }
}
