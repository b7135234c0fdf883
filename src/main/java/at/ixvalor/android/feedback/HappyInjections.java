package at.ixvalor.android.feedback;

import app.feedback.RatingTracker;

/**
 * Sets the injected dependencies on the HappyFragment.
 */
public final class HappyInjections {

    /**
     * Writes the field directly; null is not checked here.
     */
    public static void injectTracker(HappyFragment fragment, RatingTracker tracker) {
        fragment.tracker = tracker;
    }
}
