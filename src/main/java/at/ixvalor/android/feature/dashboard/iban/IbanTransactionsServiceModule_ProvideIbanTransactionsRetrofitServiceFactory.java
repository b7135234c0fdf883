package at.ixvalor.android.feature.dashboard.iban;

import retrofit2.Retrofit;

/**
 * Each call delegates to IbanModule.INSTANCE and returns what dagger.internal.Preconditions.checkNotNullFromProvides gives back for the new
 * retrofit service.
 */
public final class IbanTransactionsServiceModule_ProvideIbanTransactionsRetrofitServiceFactory {
  public static IbanTransactionsApi.IbanTransactionsRetrofitService provideIbanTransactionsRetrofitService(
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(IbanServiceModule.IbanServiceProvider.createTransactionsRetrofitService(retrofit));
  }
}
