package at.ixvalor.android.feature.dashboard.iban;

import retrofit2.Retrofit;

/**
 * Each call asks IbanModule.INSTANCE again and passes the result through dagger.internal.Preconditions.checkNotNullFromProvides. Nothing is
 * cached here.
 */
public final class IbanServiceModule_ProvideIbanApiFactory {
  public static IbanBalanceApi provideIbanApi(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(IbanServiceModule.IbanServiceProvider.createBalanceService(retrofit));
  }
}
