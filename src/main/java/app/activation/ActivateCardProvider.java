package app.activation;

import at.ixvalor.android.feature.mastercard.activation.ActivateCardApi;

import bi.Factory;
import bi.Preconditions;
import retrofit2.Retrofit;

/**
 * Static factory for the card activation API, built from the given Retrofit through the module's
 * providers instance.
 */
public final class ActivateCardProvider implements Factory {
  public static ActivateCardApi provideActivateCardApi(Retrofit providers) {
    return Preconditions.e(MastercardApiModule.providers.provideActivateCardApi(providers));
  }
}
