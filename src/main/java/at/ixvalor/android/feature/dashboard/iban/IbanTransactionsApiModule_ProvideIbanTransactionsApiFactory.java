package at.ixvalor.android.feature.dashboard.iban;

/**
 * The retrofit service goes to IbanModule.INSTANCE, and the resulting API passes through dagger.internal.Preconditions.checkNotNullFromProvides.
 * No instance is kept.
 */
public final class IbanTransactionsApiModule_ProvideIbanTransactionsApiFactory {
  public static IbanTransactionsApi provideIbanTransactionsApi(
      IbanTransactionsApi.IbanTransactionsRetrofitService retrofitService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(IbanServiceModule.IbanServiceProvider.createTransactionsApi(retrofitService));
  }
}
