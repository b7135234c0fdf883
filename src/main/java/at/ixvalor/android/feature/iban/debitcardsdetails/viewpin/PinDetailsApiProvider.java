package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin;

import retrofit2.Retrofit;

/**
 * Each call asks the shared module instance for a new API. Nothing is cached here.
 */
public final class PinDetailsApiProvider implements bi.f_2 {
  public static PinDetailsApi provide(Retrofit factory) {
    return bi.e_2.e(PinDetailsApiModule.INSTANCE.createApi(factory));
  }
}
