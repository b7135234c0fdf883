/*
 * Reports top-up verification callbacks to the analytics tracker. Every event uses category
 * "myPSC" and action "TopUp"; only the label differs, and it is a fixed string for each callback
 * except errors.
 */
package app.analytics;

import androidx.annotation.NonNull;

import app.inputformat.VerificationCallback;
import analytics.AnalyticsTracker;

import at.ixvalor.android.core.network.error.PscError;

public class TopUpTracker implements VerificationCallback {
	private final AnalyticsTracker tracker;

	public TopUpTracker(@NonNull final AnalyticsTracker tracker) {
		this.tracker = tracker;
	}

	@Override public void onStart() {
		tracker.trackEvent("myPSC", "TopUp", "Successful");
	}

	@Override public void onError(@NonNull final Throwable throwable) {
		// A PscError is labelled with its numeric code as a decimal string, so code 42 gives "42".
		// Any other throwable gets the label "Error".
		tracker.trackEvent("myPSC", "TopUp", throwable instanceof PscError
			? String.valueOf(((PscError) throwable).getCodeInt())
			: "Error");
	}

	@Override public void onSuccess() {
		tracker.trackEvent("myPSC", "TopUp", "submit");
	}

	@Override public void onCancel() {
		tracker.trackEvent("myPSC", "TopUp", "DeleteAll");
	}
}
