package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import at.ixvalor.android.core.common.fraudassessment.SessionProfiler;
import at.ixvalor.android.core.common.fraudassessment.ThreatMetrixProfiler;

/**
 * Yields a SessionProfiler from a Context and the profiler argument, forwarded in this order to
 * FraudAssessmentModule.Companion.
 */
public final class FraudAssessmentEngineFactory {
    public static SessionProfiler provideFraudAssessmentEngine(
            Context context,
            ThreatMetrixProfiler threatMetrixProfiler) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                FraudAssessmentModule.Companion
                        .provideSessionIdGenerator(context, threatMetrixProfiler));
    }
}
