/*
 * Opens the top-up feedback activity from the intent its companion builds, passing a status code,
 * a point-of-sale name and an id, then reads the header, the subtitle and the controls. Status
 * code 0 gives the success layout: feedback choices are shown, and the submit button stays
 * disabled until a choice is clicked. A different code gives the failure header, hides the choices
 * and shows a close button.
 */
package at.ixvalor.android.calmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import at.ixvalor.android.R;
import at.ixvalor.android.calmefen.ui.activity.feedback.CalmeFenTopUpFeedbackActivity;

/** The CalmeFen top-up push opens the feedback screen: result, point of sale and the choices that enable sending. */
@RunWith(RobolectricTestRunner.class)
public class CalmeFenTopUpFeedbackScreenTest {

    private static CalmeFenTopUpFeedbackActivity open(String statusCode) {
        Intent intent = CalmeFenTopUpFeedbackActivity.Companion.newIntent(
                ApplicationProvider.getApplicationContext(), statusCode, "Trafik Mitte", "12");
        CalmeFenTopUpFeedbackActivity activity =
                Robolectric.buildActivity(CalmeFenTopUpFeedbackActivity.class, intent).setup().get();
        // Runs the posted main-thread work so the screen's texts and visibilities are set before
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(CalmeFenTopUpFeedbackActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void successfulTopUpAsksForFeedbackAndEnablesSendingOnceAChoiceIsMade() {
        CalmeFenTopUpFeedbackActivity activity = open("0");
        assertEquals("Top-up successful", text(activity, R.id.tv_header));
        assertEquals("How was your top-up at Trafik Mitte?", text(activity, R.id.tv_feedback_subtitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_feedback_choices).getVisibility());
        // Sending starts disabled because no feedback choice has been picked yet.
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());

        activity.findViewById(R.id.rb_feedback_no_problems).performClick();
        // past the shared 600 ms click debounce, so later tests' clicks are not swallowed
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void failedTopUpShowsTheErrorAndOnlyClose() {
        // A status code other than 0 is used here to reach the failure layout.
        CalmeFenTopUpFeedbackActivity activity = open("3253");
        assertEquals("Top-up failed", text(activity, R.id.tv_header));
        // On failure no feedback can be given, so the choices card is GONE and the close button is
        // what the screen offers.
        assertEquals(View.GONE, activity.findViewById(R.id.cv_feedback_choices).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_close).getVisibility());
    }
}
