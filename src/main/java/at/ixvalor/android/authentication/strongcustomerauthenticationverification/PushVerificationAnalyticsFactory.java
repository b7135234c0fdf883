/*
 * Public way to build PushVerificationAnalytics, whose constructor is package-private.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import analytics.AnalyticsTracker;

public final class PushVerificationAnalyticsFactory {

  public static PushVerificationAnalytics newInstance(AnalyticsTracker tracker) {
    return new PushVerificationAnalytics(tracker);
  }
}
