package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin;

import retrofit2.Retrofit;

/**
 * Each call asks the shared module instance for a new external API. Nothing is cached here.
 */
public final class PinDetailsExternalApiProvider implements bi.f_2 {
  public static PinDetailsExternalApi provide(Retrofit factory) {
    return bi.e_2.e(PinDetailsApiModule.INSTANCE.createExternalApi(factory));
  }
}
