package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import analytics.AnalyticsTracker;

public final class PushVerificationAnalyticsFactory implements bi.f_2 {

  /**
   * Public entry point, since the constructor is package-private.
   */
  public static PushVerificationAnalytics newInstance(AnalyticsTracker tracker) {
    return new PushVerificationAnalytics(tracker);
  }
}
