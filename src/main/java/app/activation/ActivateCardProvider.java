/*
 * Exposes the card activation API as a static provider that MastercardApiModule builds from the
 * given Retrofit. Dagger's checkNotNullFromProvides throws if that result is null.
 */
package app.activation;

import at.ixvalor.android.feature.mastercard.activation.ActivateCardApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ActivateCardProvider {
  public static ActivateCardApi provideActivateCardApi(Retrofit providers) {
    return Preconditions.checkNotNullFromProvides(MastercardApiModule.MastercardApiProviders.provideActivateCardApi(providers));
  }
}
