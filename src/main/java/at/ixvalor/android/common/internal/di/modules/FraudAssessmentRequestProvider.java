package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import at.ixvalor.android.core.common.fraudassessment.PrefStore;

public final class FraudAssessmentRequestProvider implements bi.f_2 {
  /**
   * Supplies the fraud-assessment PrefStore; context, name and mode are handed to the module
   * unchanged.
   */
  public static PrefStore provideFraudAssessmentRequest(
      Context context, String name, int mode) {
    return bi.e_2.e(
        FraudAssessmentModule.Companion.providePrefStore(context, name, mode));
  }
}
