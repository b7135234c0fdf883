package at.ixvalor.android.feature.iban;

import retrofit2.Retrofit;

public final class IbanRetrofitModule {

  /**
   * Returns a CardDeliveryApi built from the given retrofit, passed through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static CardDeliveryApi provideIbanApiService(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CardDeliveryApiHolder.Companion.createCardDeliveryApi(retrofit));
  }
}
