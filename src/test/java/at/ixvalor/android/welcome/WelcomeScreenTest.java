package at.ixvalor.android.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import at.ixvalor.android.R;
import at.ixvalor.android.common.internal.di.modules.NetworkModule;
import backend.Backend;

/**
 * WelcomeActivity (app theme from the manifest) shows WelcomeFragment from its nav graph with its texts and buttons;
 * its cards follow the remote config the app loads at its start (the stand-in's flags for a user who never logged in).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0, Backend.SEED);
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY);
        backend.stop();
    }

    private static String text(WelcomeActivity activity, int id) {
        View view = activity.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return ((TextView) view).getText().toString();
    }

    @Test
    public void welcomeScreenShowsItsTextsButtonsAndTheCardsTheConfigEnables() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Welcome to Ixvalor", text(activity, R.id.label2));
        assertEquals("Register", text(activity, R.id.btn_register));
        assertEquals("I already have an account", text(activity, R.id.btn_account));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_store_locator).getVisibility());
        // the stand-in's flags without a country: e-PIN and My Pins on (the built-in table has none for no country)
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_psc_online).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_check_balance).getVisibility());
    }
}
