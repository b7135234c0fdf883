package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.fraudassessment.SessionIdReporter;

import tracking.AnalyticsTracker;

/**
 * Yields a SessionIdReporter from the AnalyticsTracker alone.
 */
public final class FraudRiskEvaluatorFactory implements bi.f_2 {
    public static SessionIdReporter provideFraudRiskEvaluator(AnalyticsTracker tracker) {
        return bi.e_2.e(
                FraudAssessmentModule.companion.provideFraudRiskEvaluator(tracker));
    }
}
