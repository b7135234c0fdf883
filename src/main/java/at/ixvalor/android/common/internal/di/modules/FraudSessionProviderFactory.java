package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.fraudassessment.PrefStore;
import at.ixvalor.android.core.common.fraudassessment.SessionIdStore;

/**
 * Builds the SessionIdStore from a PrefStore through FraudAssessmentModule.companion.
 */
public final class FraudSessionProviderFactory implements bi.f_2 {
    public static SessionIdStore provideFraudSessionProvider(PrefStore storage) {
        return bi.e_2.e(
                FraudAssessmentModule.companion.provideFraudSessionProvider(storage));
    }
}
