/*
 * Public static entry point for building OtpAuthenticationUseCase, whose constructor is
 * package-private. It passes its five collaborators through unchanged.
 */
package at.ixvalor.android.authentication.otpchallenge;

import at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer;
import at.ixvalor.android.core.common.fraudassessment.SessionIdSource;

import app.scheduling.CombinedSchedulerProvider;

import storage.AuthenticationStorage;

/**
 * Factory for {@link OtpAuthenticationUseCase}.
 */
public final class OtpAuthenticationUseCaseFactory {
  public static OtpAuthenticationUseCase create(
      AuthenticationSuccessMessageProcessorTransformer transformer,
      AuthenticationStorage nonceGenerator,
      AuthenticationWithOtpApi api,
      SessionIdSource fraudAssessment,
      CombinedSchedulerProvider scheduler) {
    // The argument order matches the constructor; the storage argument is what later supplies the
    // device public id.
    return new OtpAuthenticationUseCase(
        transformer,
        nonceGenerator,
        api,
        fraudAssessment,
        scheduler);
  }
}
