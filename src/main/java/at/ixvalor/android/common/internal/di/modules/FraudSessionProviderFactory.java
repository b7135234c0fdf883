/*
 * Forwards the PrefStore unchanged to provideFraudPreferences and returns the result only if it is
 * non-null; otherwise checkNotNullFromProvides throws a NullPointerException.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.fraudassessment.PrefStore;
import at.ixvalor.android.core.common.fraudassessment.SessionIdStore;

/**
 * Builds the SessionIdStore from a PrefStore through FraudAssessmentModule.Companion.
 */
public final class FraudSessionProviderFactory {
    public static SessionIdStore provideFraudSessionProvider(PrefStore storage) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                FraudAssessmentModule.Companion.provideFraudPreferences(storage));
    }
}
