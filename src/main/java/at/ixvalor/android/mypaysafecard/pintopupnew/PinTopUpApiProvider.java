/*
 * Dagger factory that yields a PinCardApi built from the Retrofit supplied by its provider.
 */
package at.ixvalor.android.mypaysafecard.pintopupnew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PinTopUpApiProvider implements Factory<PinCardApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PinTopUpApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PinCardApi get() {
    return providePinTopUpApi(retrofitProvider.get());
  }

  /**
   * Asks the service factory for a PinCardApi and throws if it returns null, so callers never get
   * null.
   */
  public static PinCardApi providePinTopUpApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PinTopUpServices.ServiceFactory.createPinCardApi(retrofit));
  }
}
