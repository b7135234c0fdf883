package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.fraudassessment.FallbackSessionIdGenerator;
import at.ixvalor.android.core.common.fraudassessment.ProfilingAvailability;

/**
 * Returns ProfilingAvailability built only from the fallback session id generator, through
 * FraudAssessmentModule.companion.
 */
public final class FraudAssessmentProviderFactory {
    public static ProfilingAvailability provideFraudAssessmentProvider(
            FallbackSessionIdGenerator fallbackSessionIdGenerator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                FraudAssessmentModule.companion
                        .provideFraudAssessmentProvider(fallbackSessionIdGenerator));
    }
}
