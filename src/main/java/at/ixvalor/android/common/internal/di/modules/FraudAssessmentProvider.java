/*
 * Supplies the SessionIdSource by passing the session id requester and the combined scheduler
 * provider to FraudAssessmentModule's companion factory, and throws NullPointerException if the
 * result is null.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.fraudassessment.SessionIdRequester;
import at.ixvalor.android.core.common.fraudassessment.SessionIdSource;

import app.scheduling.CombinedSchedulerProvider;

public final class FraudAssessmentProvider {
  public static SessionIdSource provideFraudAssessment(
      SessionIdRequester sessionIdRequester,
      CombinedSchedulerProvider schedulerProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        FraudAssessmentModule.Companion.provideSessionIdSource(
            sessionIdRequester, schedulerProvider));
  }
}
