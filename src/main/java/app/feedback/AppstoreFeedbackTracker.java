/*
 * Records navigation to app rating as a Feedback/Happy analytics event labelled Appstore, distinct
 * from the Success label that AnalyticsFeedbackTracker uses for Happy.
 */
package app.feedback;

import analytics.AnalyticsTracker;

/**
 * RatingTracker that reports app store feedback via analytics
 */
public class AppstoreFeedbackTracker implements RatingTracker
{
  private final AnalyticsTracker analytics;

  public AppstoreFeedbackTracker(AnalyticsTracker analytics) {this.analytics = analytics;}

  @Override
  public void reportNavigateToRateApp()
  {
    analytics.trackEvent("Feedback", "Happy", "Appstore");
  }
}
