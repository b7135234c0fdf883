/*
 * Static provider whose name differs from the module call it makes: provideFraudAssessmentProvider
 * forwards to provideFallbackSessionIdProvider.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.fraudassessment.FallbackSessionIdGenerator;
import at.ixvalor.android.core.common.fraudassessment.ProfilingAvailability;

/**
 * Returns ProfilingAvailability built only from the fallback session id generator, through
 * FraudAssessmentModule.Companion.
 */
public final class FraudAssessmentProviderFactory {
    public static ProfilingAvailability provideFraudAssessmentProvider(
            FallbackSessionIdGenerator fallbackSessionIdGenerator) {
        // The generator is passed on unchanged, and a null return from
        // FraudAssessmentModule.Companion throws a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                FraudAssessmentModule.Companion
                        .provideFallbackSessionIdProvider(fallbackSessionIdGenerator));
    }
}
