package at.ixvalor.android.feature.dashboard.iban;

import retrofit2.Retrofit;

/**
 * Each call asks IbanModule.INSTANCE again and passes the result through bi.e_2.e. Nothing is
 * cached here.
 */
public final class IbanServiceModule_ProvideIbanApiFactory implements bi.f_2 {
  public static IbanApi provideIbanApi(Retrofit retrofit) {
    return bi.e_2.e(IbanModule.INSTANCE.provideIbanApi(retrofit));
  }
}
