package app.authentication.di;

import at.ixvalor.android.authentication.biometrics.RefreshTokenRetrofitService;

import retrofit.RestAdapter;

public final class RefreshTokenServiceFactory
        implements bi.f_2 {
   /**
    * Built by AuthenticationBiometricsModule, not the setup module, from the same RestAdapter
    * type.
    */
   public static RefreshTokenRetrofitService provideRefreshTokenService(
           RestAdapter restAdapter) {
      return bi.e_2
              .e(AuthenticationBiometricsModule.INSTANCE.createRefreshTokenRetrofitService(restAdapter));
   }
}
