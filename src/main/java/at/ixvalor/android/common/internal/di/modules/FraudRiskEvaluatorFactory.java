/*
 * Produces a SessionIdReporter from the AnalyticsTracker by calling
 * FraudAssessmentModule.Companion.provideFraudAssessmentLogger, and rejects a null result.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.fraudassessment.SessionIdReporter;

import analytics.AnalyticsTracker;

public final class FraudRiskEvaluatorFactory {
    public static SessionIdReporter provideFraudRiskEvaluator(AnalyticsTracker tracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                FraudAssessmentModule.Companion.provideFraudAssessmentLogger(tracker));
    }
}
