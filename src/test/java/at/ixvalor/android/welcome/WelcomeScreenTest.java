package at.ixvalor.android.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;
import at.ixvalor.android.registrationV2.RegistrationActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import at.ixvalor.android.LauncherActivity;
import at.ixvalor.android.R;
import at.ixvalor.android.StandIn;
import at.ixvalor.android.UserStepsKt;

/**
 * WelcomeActivity (app theme from the manifest) shows WelcomeFragment from its nav graph with its texts and buttons;
 * its cards follow the remote config the app loads at its start (the stand-in's flags for a user who never logged in);
 * "Register" opens the registration; the feedback prompt shows once; the e-PIN amount is checked against its range;
 * from the launcher, the store-locator card is tracked as such and a new user picks the e-PIN's country at its flag.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    @ClassRule public static StandIn standIn = new StandIn();

    /** Past the click debounce that all screens share, so the next click is taken. */
    private static void idleClick() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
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

        activity.findViewById(R.id.btn_register).performClick();
        idleClick();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackPromptShowsOnceAndTheChoiceIsSent() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the prompt is a bottom sheet over the welcome screen
        View happy = ShadowDialog.getLatestDialog().findViewById(R.id.btn_happy);
        happy.performClick();
        idleClick();
        assertEquals("Thank you", ((Toolbar) first.findViewById(R.id.tb_main)).getTitle().toString());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("Feedback / Happy / Success")));

        ShadowDialog.reset();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ePinAmountOutsideTheRangeShowsTheRange() throws InterruptedException {
        // a country chosen before, and the feedback prompt answered
        ApplicationProvider.getApplicationContext().getSharedPreferences("d", 0).edit().putString("key_country_code", "AT")
            .putBoolean("key_feedback_chooser_shown", true).commit();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.findViewById(R.id.cv_psc_online).performClick();
        idleClick();
        TextInputLayout layout = null;
        for (int wait = 0; wait < 400 && (layout == null || !layout.isShown()); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout = activity.findViewById(R.id.amount_input_layout);
            Thread.sleep(50);
        }
        ((TextView) activity.findViewById(R.id.amount_input)).setText("5");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(layout.getError()), String.valueOf(layout.getError()).matches("Between .*10.* and .*100.*"));

        ((TextView) activity.findViewById(R.id.amount_input)).setText("25");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(layout.getError());
    }

    /** The launcher, which opens the welcome screen for a user who never logged in (the feedback prompt answered before). */
    private static WelcomeActivity fromTheLauncher() {
        ApplicationProvider.getApplicationContext().getSharedPreferences("d", 0).edit()
            .putBoolean("key_feedback_chooser_shown", true).commit();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return Robolectric.buildActivity(WelcomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    @Test
    public void storeLocatorCardSendsTheStoreLocatorEvent() {
        fromTheLauncher().findViewById(R.id.cv_store_locator).performClick();
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("Startscreen / Actions / Store Locator")));
    }

    @Test
    public void newUserPicksTheEpinCountryAndSeesItsAmountRange() {
        // the stand-in's shop sells Italy's PINs from 5 to 150 EUR
        JsonObject italy = standIn.backend.state.getAsJsonObject("shop").getAsJsonObject("countries").getAsJsonObject("IT");
        italy.addProperty("minValue", 5);
        italy.addProperty("maxValue", 150);
        fromTheLauncher().findViewById(R.id.cv_psc_online).performClick();
        // no country is known before a login, so nothing loads until one is picked at the flag
        pickCountry("Ital", "Italy");
        UserStepsKt.shows("Between 5.00 EUR and 150.00 EUR");
        pickCountry("Austr", "Austria");
        UserStepsKt.shows("Between 10.00 EUR and 100.00 EUR");
    }

    private static void pickCountry(String typed, String country) {
        UserStepsKt.tap("flag", () -> UserStepsKt.id(R.id.amount_first_image));
        UserStepsKt.type(R.id.search_input_field, typed);
        UserStepsKt.tap(country, () -> UserStepsKt.text(country));
    }
}
