/*
 * Runs one OTP login per submission and reports its progress as Result2 values. create builds a
 * request from the fraud-assessment session id and the stored device public id, then sends it
 * through AuthenticationWithOtpApi. The response passes through the shared success transformer and
 * is wrapped as data. An empty Result2 is emitted first, and errors become a Result2 error instead
 * of ending the stream.
 */
package at.ixvalor.android.authentication.otpchallenge;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer;
import at.ixvalor.android.core.common.authentication.AuthenticationResult;
import at.ixvalor.android.core.common.fraudassessment.SessionIdSource;

import rx.Observable;

import app.scheduling.CombinedSchedulerProvider;

import storage.AuthenticationStorage;

import app.usecase.ObservableFactory;
import app.usecase.Result2;

public class OtpAuthenticationUseCase implements ObservableFactory<Result2<AuthenticationResult>, OtpSubmission> {
  private final AuthenticationWithOtpApi api;
  private final SessionIdSource fraudAssessment;
  private final AuthenticationSuccessMessageProcessorTransformer transformer;
  private final AuthenticationStorage nonceGenerator;
  private final CombinedSchedulerProvider scheduler;

  OtpAuthenticationUseCase(AuthenticationSuccessMessageProcessorTransformer transformer,
      AuthenticationStorage nonceGenerator,
      AuthenticationWithOtpApi api,
      SessionIdSource fraudAssessment,
      CombinedSchedulerProvider scheduler) {
    this.api = api;
    this.fraudAssessment = fraudAssessment;
    this.transformer = transformer;
    this.nonceGenerator = nonceGenerator;
    this.scheduler = scheduler;
  }

  @NonNull
  @Override
  public Observable<Result2<AuthenticationResult>> create(@NonNull OtpSubmission submission) {
    // onErrorReturn sits before the scheduler transform, so a failure in any step, including the
    // session-id lookup, arrives as a Result2 error item.
    return authenticate(submission)
            .onErrorReturn(Result2::ofError)
            .compose(scheduler.schedulersTransformer());
  }

  private Observable<Result2<AuthenticationResult>> authenticate(@NonNull OtpSubmission submission) {
    return buildRequest(submission)
        .flatMap(api::authenticate)
        .map(AuthenticationSuccessMessageProcessorTransformer.AuthenticationSuccessMessage::fromOtpResponse)
        .compose(transformer)
        .map(Result2::ofData)
        .startWith(Result2.newEmpty());
  }

  private Observable<AuthenticationWithOtpApi.Request> buildRequest(OtpSubmission submission) {
    // One request is built, and one call made, for every session id that observeSessionId emits.
    return fraudAssessment.observeSessionId()
        .map(sessionId -> createRequest(submission, sessionId));
  }

  /**
   * The device public id is read from storage each time a request is built, not when the use case
   * is constructed.
   */
  private AuthenticationWithOtpApi.Request createRequest(OtpSubmission submission, String sessionId) {
    return AuthenticationWithOtpApi.Request.aAuthenticationWithOtpRequest()
        .mfaToken(submission.mfaToken)
        .otp(submission.otp)
        .addAsTrustedDevice(submission.addAsTrustedDevice)
        .threatMetrixIdentifier(sessionId)
        .devicePublicId(nonceGenerator.getDevicePublicId())
        .build();
  }
}
