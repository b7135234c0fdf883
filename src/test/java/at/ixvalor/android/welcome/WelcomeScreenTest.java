package at.ixvalor.android.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import at.ixvalor.android.R;

/** WelcomeActivity (app theme from the manifest) shows WelcomeFragment from its nav graph with its texts and buttons. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    private static String text(WelcomeActivity activity, int id) {
        View view = activity.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return ((TextView) view).getText().toString();
    }

    @Test
    public void welcomeScreenShowsItsTextsAndButtons() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Welcome to Ixvalor", text(activity, R.id.label2));
        assertEquals("Register", text(activity, R.id.btn_register));
        assertEquals("I already have an account", text(activity, R.id.btn_account));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_store_locator).getVisibility());
        // no remote config loaded: the ePIN card and the My Pins group are hidden
        assertEquals(View.GONE, activity.findViewById(R.id.cv_psc_online).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cv_check_balance).getVisibility());
    }
}
