/*
 * Builds PinDetailsApi from a Retrofit instance via PinDetailsApiModule.Factory.createApi, and
 * rejects a null result with an exception.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin;

import retrofit2.Retrofit;

public final class PinDetailsApiProvider {
  public static PinDetailsApi provide(Retrofit factory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PinDetailsApiModule.Factory.createApi(factory));
  }
}
