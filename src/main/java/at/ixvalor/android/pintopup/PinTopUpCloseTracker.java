/*
 * Implements PinTopUpTracker by sending the analytics event "myPSC", "TopUp", "Close" each time
 * onTopUpClicked is called.
 */
package at.ixvalor.android.pintopup;

import analytics.AnalyticsTracker;

public class PinTopUpCloseTracker implements PinTopUpFragment.PinTopUpTracker {

	private final AnalyticsTracker tracker;

	public PinTopUpCloseTracker(AnalyticsTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void onTopUpClicked() {
		tracker.trackEvent("myPSC", "TopUp", "Close");
	}
}
