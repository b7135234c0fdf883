package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.FallbackSmsRetrofitService;

import retrofit.RestAdapter;

public final class FallbackSmsServiceFactory
        implements bi.f_2 {
   /**
    * Raw fallback SMS Retrofit service; FallbackSmsApiFactory takes an instance of this type.
    */
   public static FallbackSmsRetrofitService provideFallbackSmsService(
           RestAdapter restAdapter) {
      return bi.e_2
              .e(AuthenticationModule.providers.createFallbackSmsRetrofitService(restAdapter));
   }
}
