/*
 * Common shape of the email and SMS code calls, letting AuthenticationWithOtpRestApi post a code
 * without knowing which header carries it.
 */
package at.ixvalor.android.authentication.otpchallenge;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;

import retrofit.client.Response;

import rx.Observable;

public interface OtpAuthenticationService {
  @NonNull
  Observable<Response> authenticateWithOtp(
          @NonNull String challenge,
          @NonNull String threatMetrixIdentifier,
          @NonNull String mfaToken,
          @NonNull String otp,
          @NonNull Boolean addAsTrustedDevice,
          @NonNull String devicePublicId,
          @NonNull DummyBody dummyBody);
}
