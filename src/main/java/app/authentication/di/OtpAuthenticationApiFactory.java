/*
 * Assembles an AuthenticationWithOtpApi from an OtpAuthenticationService, a GsonConverter, a
 * CustomerNumberExtractor and a device id string, all handed unchanged to OtpChallengeModule's
 * provideAuthenticationWithOtpApi.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.AuthenticationWithOtpApi;
import at.ixvalor.android.authentication.otpchallenge.OtpAuthenticationService;
import at.ixvalor.android.authentication.shared.CustomerNumberExtractor;

import retrofit.converter.GsonConverter;

public final class OtpAuthenticationApiFactory {
   public static AuthenticationWithOtpApi provideOtpAuthenticationApi(
           OtpAuthenticationService otpAuthenticationService, GsonConverter gsonConverter,
           CustomerNumberExtractor customerNumberExtractor, String deviceId) {
      // The four arguments are passed in the order they arrive; a null api from the module
      // triggers a NullPointerException.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(OtpChallengeModule.Companion
                              .provideAuthenticationWithOtpApi(otpAuthenticationService, gsonConverter,
                                      customerNumberExtractor, deviceId));
   }
}
