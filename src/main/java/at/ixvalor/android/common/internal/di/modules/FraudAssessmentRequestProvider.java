/*
 * Builds a PrefStore from a Context, a name and an int mode through FraudAssessmentModule's
 * companion factory, and throws NullPointerException if the result is null.
 */
package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import at.ixvalor.android.core.common.fraudassessment.PrefStore;

public final class FraudAssessmentRequestProvider {
  public static PrefStore provideFraudAssessmentRequest(
      Context context, String name, int mode) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        FraudAssessmentModule.Companion.provideSharedPreferencesUtil(context, name, mode));
  }
}
