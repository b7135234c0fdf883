/*
 * Static setters that assign a FeedbackChooser and a NavigationTracker to an
 * InfoActivityFragment's fields. Each overwrites whatever the field held, with no null check.
 */
package at.ixvalor.android.content.ui.fragment;

import at.ixvalor.android.feedback.FeedbackChooser;
import tracking.NavigationTracker;

public final class InfoActivityFragmentFieldInjector {

    public static void injectFeedback(InfoActivityFragment fragment, FeedbackChooser feedbackChooser) {
        fragment.feedbackManager = feedbackChooser;
    }

    public static void injectTracker(InfoActivityFragment fragment, NavigationTracker navigationTracker) {
        fragment.informationPageTracker = navigationTracker;
    }
}
