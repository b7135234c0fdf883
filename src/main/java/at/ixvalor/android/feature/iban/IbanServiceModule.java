package at.ixvalor.android.feature.iban;

import retrofit2.Retrofit;

public final class IbanServiceModule {

  /**
   * Returns an AccountBalanceApi built from the given retrofit, passed through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static AccountBalanceApi provideIbanService(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AccountBalanceApiHolder.Companion.createAccountBalanceApi(retrofit));
  }
}
