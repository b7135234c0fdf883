/*
 * Public way to build a VerificationProcessor, whose constructor is package-private.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import app.scheduling.CombinedSchedulerProvider;

public final class VerificationProcessorFactory {

  public static VerificationProcessor newInstance(VerificationSubmitter submitter,
      CombinedSchedulerProvider repository) {
    return new VerificationProcessor(submitter, repository);
  }
}
