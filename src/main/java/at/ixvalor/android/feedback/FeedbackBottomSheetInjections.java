package at.ixvalor.android.feedback;

import app.feedback.FeedbackTracker;

/**
 * Sets the injected dependencies on the FeedbackBottomSheetDialogFragment.
 */
public final class FeedbackBottomSheetInjections {

    /**
     * Writes the field directly; null is not checked here.
     */
    public static void injectTracker(FeedbackBottomSheetDialogFragment fragment, FeedbackTracker tracker) {
        fragment.tracker = tracker;
    }
}
