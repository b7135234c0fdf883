/*
 * Implements FeedbackTracker by sending one analytics event per outcome, each under category
 * Feedback with label Success and the action Unhappy, Happy or Cancel.
 */
package app.feedback;

import analytics.AnalyticsTracker;

/**
 * Report feedback via analytics
 */
public class AnalyticsFeedbackTracker implements FeedbackTracker
{
	private final AnalyticsTracker analytics;
	
	public AnalyticsFeedbackTracker(AnalyticsTracker analytics)
	{
		this.analytics = analytics;
	}
	
	@Override
	public void reportUnhappy()
	{
		this.analytics.trackEvent("Feedback", "Unhappy", "Success");
	}
	
	@Override
	public void reportHappy()
	{
		this.analytics.trackEvent("Feedback", "Happy", "Success");
	}
	
	@Override
	public void cancel()
	{
		this.analytics.trackEvent("Feedback", "Cancel", "Success");
	}
}
