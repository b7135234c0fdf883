package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import at.ixvalor.android.core.common.fraudassessment.SessionProfiler;
import at.ixvalor.android.core.common.fraudassessment.ThreatMetrixProfiler;

/**
 * Yields a SessionProfiler from a Context and the profiler argument, forwarded in this order to
 * FraudAssessmentModule.companion.
 */
public final class FraudAssessmentEngineFactory implements bi.f_2 {
    public static SessionProfiler provideFraudAssessmentEngine(
            Context context,
            ThreatMetrixProfiler threatMetrixProfiler) {
        return bi.e_2.e(
                FraudAssessmentModule.companion
                        .provideFraudAssessmentEngine(context, threatMetrixProfiler));
    }
}
