package app.authentication.di;

import at.ixvalor.android.authentication.form.AuthenticationRetrofitService;

import retrofit.RestAdapter;

public final class AuthenticationServiceFactory
        implements bi.f_2 {
   /**
    * Creates the authentication Retrofit service from the supplied RestAdapter through
    * AuthenticationBiometricsModule.
    */
   public static AuthenticationRetrofitService provideAuthenticationService(
           RestAdapter restAdapter) {
      return bi.e_2
              .e(AuthenticationBiometricsModule.INSTANCE.createAuthenticationRetrofitService(restAdapter));
   }
}
