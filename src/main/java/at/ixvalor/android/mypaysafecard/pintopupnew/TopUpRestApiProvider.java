/*
 * Dagger factory that yields a TopUpRestApi built from the Retrofit supplied by its provider.
 */
package at.ixvalor.android.mypaysafecard.pintopupnew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TopUpRestApiProvider implements Factory<TopUpRestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public TopUpRestApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TopUpRestApi get() {
    return provideTopUpRestApi(retrofitProvider.get());
  }

  /**
   * Asks the service factory for a TopUpRestApi and throws if it returns null, so callers never
   * receive null.
   */
  public static TopUpRestApi provideTopUpRestApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PinTopUpServices.ServiceFactory.createTopUpRestApi(retrofit));
  }
}
