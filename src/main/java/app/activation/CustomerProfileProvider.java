/*
 * Exposes the customer profile API as a static provider that MastercardApiModule builds from the
 * given Retrofit. A null result makes checkNotNullFromProvides throw.
 */
package app.activation;

import at.ixvalor.android.feature.mastercard.activation.CustomerProfileApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class CustomerProfileProvider {
  public static CustomerProfileApi provideCustomerProfileApi(Retrofit providers) {
    return Preconditions.checkNotNullFromProvides(MastercardApiModule.MastercardApiProviders.provideCustomerProfileApi(providers));
  }
}
