/*
 * Launches the verification activity with Robolectric's default intent, so it shows the
 * invalid-caller header. Pressing confirm then finishes it with RESULT_CANCELED.
 */
package at.ixvalor.android.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import at.ixvalor.android.R;

/** The Google Pay app-to-app verification refuses a caller that is not Google Play services. */
@RunWith(RobolectricTestRunner.class)
public class AppToAppVerificationScreenTest {

    @Test
    public void startedByAnotherCaller_showsTheInvalidCallerScreenAndCancels() {
        AppToAppVerificationActivity activity = Robolectric.buildActivity(AppToAppVerificationActivity.class).setup().get();
        // Runs the work queued during setup so the header text is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("This verification can only be started from Google Wallet",
                ((TextView) activity.findViewById(R.id.tv_header)).getText().toString());

        activity.findViewById(R.id.btn_confirm).performClick();
        // Advances 600 ms past the click so the debounced click handler has run before finishing
        // and the result code are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
