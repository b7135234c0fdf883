package at.ixvalor.android.feature.iban.topup;

import retrofit2.Retrofit;

public final class IbanTopUpApiModule {

  /**
   * Builds the service from the given retrofit instance through IbanTopUpApiProvider.createApi.
   */
  public static IbanTopUpApi provideService(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(IbanTopUpApiProvider.Companion.createApi(retrofit));
  }
}
