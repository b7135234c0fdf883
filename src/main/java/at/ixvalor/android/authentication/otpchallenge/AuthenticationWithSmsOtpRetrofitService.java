/*
 * Retrofit description of the same POST to /auth/rest/{challenge} as the email variant, with
 * identical headers except one. Here the code is sent in the smsFallbackCode header instead of
 * otp, and the body is a placeholder DummyBody.
 */
package at.ixvalor.android.authentication.otpchallenge;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface AuthenticationWithSmsOtpRetrofitService {
  @POST("/auth/rest/{challenge}?client_id=mobileApp")
  @NonNull
  Observable<Response> authenticateWithOtp(
      @Path("challenge") @NonNull String challenge,
      @Header("threatMetrixIdentifier") @NonNull String threatMetrixIdentifier,
      @Header("Authorization") @NonNull String mfaToken,
      @Header("smsFallbackCode") @NonNull String otp,
      @Header("AddAsTrustedDevice") @NonNull Boolean addAsTrustedDevice,
      @Header("devicePublicId") @NonNull String devicePublicId,
      @Body @NonNull DummyBody dummyBody);
}
