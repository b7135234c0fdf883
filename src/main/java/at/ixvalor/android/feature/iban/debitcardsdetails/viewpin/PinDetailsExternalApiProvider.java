/*
 * Creates PinDetailsExternalApi with PinDetailsApiModule.Factory.createExternalApi from the given
 * Retrofit, and throws if that returns null.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin;

import retrofit2.Retrofit;

public final class PinDetailsExternalApiProvider {
  public static PinDetailsExternalApi provide(Retrofit factory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PinDetailsApiModule.Factory.createExternalApi(factory));
  }
}
