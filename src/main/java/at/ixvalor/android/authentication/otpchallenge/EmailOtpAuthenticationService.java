/*
 * Adapts the email-code Retrofit interface to OtpAuthenticationService, so
 * AuthenticationWithOtpRestApi can reach either channel through one type. It holds only the
 * Retrofit service and forwards the challenge, session id, token, code, trusted-device flag and
 * device id unchanged.
 */
package at.ixvalor.android.authentication.otpchallenge;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;

import retrofit.client.Response;

import rx.Observable;

public class EmailOtpAuthenticationService  implements OtpAuthenticationService {
  private final AuthenticationWithEmailOtpRetrofitService retrofitService;

  public EmailOtpAuthenticationService(@NonNull AuthenticationWithEmailOtpRetrofitService retrofitService) {
    this.retrofitService = retrofitService;
  }

  @NonNull
  @Override
  public Observable<Response> authenticateWithOtp(@NonNull String challenge,
                                                  @NonNull String threatMetrixIdentifier,
                                                  @NonNull String mfaToken,
                                                  @NonNull String otp,
                                                  @NonNull Boolean addAsTrustedDevice,
                                                  @NonNull String devicePublicId,
                                                  @NonNull DummyBody dummyBody) {
    // The incoming dummyBody is ignored and DummyBody.DUMMY_BODY is sent instead, so callers
    // cannot change the request body through this path.
    return retrofitService.authenticateWithOtp(challenge, threatMetrixIdentifier, mfaToken, otp, addAsTrustedDevice, devicePublicId, DummyBody.DUMMY_BODY);
  }
}
