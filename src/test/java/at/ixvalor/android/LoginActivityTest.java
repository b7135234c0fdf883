/*
 * Each test starts a MockWebServer, points NetworkModule's base URL property at it, and stores a
 * known user name and country code, so the launcher opens LoginActivity with the name already
 * filled in. submit queues one answer, sends the form, and waits until the form navigates or shows
 * a snackbar. It then returns the request the server received. afterError and
 * destinationAfterError build on submit with a 400 JSON error. The last test searches the
 * verification screen's view tree for the given texts.
 */
package at.ixvalor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static at.ixvalor.android.UserStepsKt.runTasksUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import at.ixvalor.android.common.internal.di.modules.NetworkModule;
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationActivity;
import at.ixvalor.android.login.LoginActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A known user is sent from the launcher to the login form, which logs in against the configured backend
 * (a MockWebServer) and goes on as the answer says: data consent, biometric setup, the emailed code, the
 * customer's profile; the error tests stop as soon as the form has navigated. The SCA push verification screen too.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, server.url("/").toString());
        // Seeds the preferences that make the launcher treat the user as known.
        StartApp.storePreferences("d:key_user_name=anna,key_country_code=AT");
    }

    @After
    public void tearDown() throws Exception {
        // Clears the process-wide property, so tests outside this class do not reach a stopped
        // server.
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY);
        server.shutdown();
    }

    private static Activity loginScreen() {
        Activity activity = StartApp.launch(StartApp.intentFor(""));
        assertEquals(LoginActivity.class, activity.getClass());
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static NavController navController(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** Submits the form with the stored user name and this password; returns the request the backend got. */
    private RecordedRequest submit(Activity activity, String password, MockResponse answer) throws Exception {
        // The answer is queued before the click, so it is waiting when the request arrives.
        server.enqueue(answer);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.submit).performClick();
        // Waits up to 20 000 ms for either outcome: any destination other than the form, or a
        // snackbar on the form.
        runTasksUntil(20_000, () -> navController(activity).getCurrentDestination().getId() != R.id.login_fragment
                || activity.findViewById(R.id.snackbar_text) != null);
        // Waits at most one second for the request and returns null if none came.
        return server.takeRequest(1, TimeUnit.SECONDS);
    }

    /** The login screen after the backend refused the login with this error code and payload. */
    private Activity afterError(int code, String payload) throws Exception {
        Activity activity = loginScreen();
        // The payload is inserted as raw JSON, so callers pass an object literal. For example,
        // code 99 with {} gives {"errorCode":99,"payload":{}}.
        submit(activity, "pw", new MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
                .setBody("{\"errorCode\":" + code + ",\"payload\":" + payload + "}"));
        return activity;
    }

    private int destinationAfterError(int code, String payload) throws Exception {
        return navController(afterError(code, payload)).getCurrentDestination().getId();
    }

    /**
     * The middle segment is encoded as Base64URL without padding or line breaks. The 4711 stored
     * below shows that the login takes the customer id from this sub claim.
     */
    private static String jwtWithSubject(String subject) {
        return "e30." + Base64.encodeToString(("{\"sub\":\"" + subject + "\"}").getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
    }

    @Test
    public void knownUserGetsTheLoginFormWithTheStoredName() {
        Activity activity = loginScreen();
        assertEquals("anna", text(activity, R.id.user_name));
        assertEquals("", text(activity, R.id.password));
        assertEquals("Log in", text(activity, R.id.submit));
    }

    @Test
    public void forgotPasswordOpensTheRecoveryPage() {
        Activity activity = loginScreen();
        activity.findViewById(R.id.btn_forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("https://login.example/recoverLogin/recoverPassword.xhtml",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void validCredentialsLogInStoreTheSessionAndAskForDataConsent() throws Exception {
        Activity activity = loginScreen();
        RecordedRequest request = submit(activity, "s3cret pw", new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"accessToken\":\"" + jwtWithSubject("4711") + "\",\"refreshToken\":\"r1\",\"devicePublicId\":\"device-1\"}"));
        assertEquals("POST", request.getMethod());
        assertEquals("/auth/rest/login?client_id=mobileApp", request.getPath());
        assertEquals("anna", request.getHeader("username"));
        // The space in "s3cret pw" arrives as "+", the form encoding of a space.
        assertEquals("s3cret+pw", request.getHeader("password"));
        assertNotNull(request.getHeader("threatMetrixIdentifier"));
        SharedPreferences preferences = ApplicationProvider.getApplicationContext().getSharedPreferences("d", Context.MODE_PRIVATE);
        assertEquals("device-1", preferences.getString("key_device_public_id", null));
        // The sub claim 4711 becomes the stored customer id.
        assertEquals(4711L, preferences.getLong("key_customer_id", 0));
        assertEquals(R.id.data_consent_fragment, navController(activity).getCurrentDestination().getId());

        // Consent given: the customer's profile for this device is fetched and the form hands back to MainActivity.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"userName\":\"anna\","
                + "\"firstName\":\"Anna\",\"lastName\":\"Berg\",\"customerId\":4711,\"countryCode\":\"AT\",\"config\":{},"
                + "\"isFirstLogin\":false,\"salesforceMarketingCloudContactKey\":\"k\",\"kycLevel\":\"FULL\",\"status\":\"ACTIVE\"}"));
        // The profile answer was queued before the consent screens, so the first request after
        // consent receives it.
        runTasksUntil(20_000, () -> activity.findViewById(R.id.left_button) != null);
        activity.findViewById(R.id.left_button).performClick();
        runTasksUntil(20_000, () -> activity.findViewById(R.id.btn_skip) != null);
        activity.findViewById(R.id.btn_skip).performClick();
        runTasksUntil(20_000, activity::isFinishing);
        // That next request is a PUT, and the form finishes with RESULT_OK and stores the
        // profile's countryCode.
        assertEquals("PUT", server.takeRequest(1, TimeUnit.SECONDS).getMethod());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("AT", preferences.getString("key_country_code", null));
    }

    @Test
    public void incompleteFormsMarkTheMissingField() throws Exception {
        Activity activity = loginScreen();
        // The name is filled but the password is empty, so only the password is flagged. Next the
        // name is cleared and a password given, so the name is flagged.
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter your password.", ((TextInputLayout) activity.findViewById(R.id.password_layout)).getError().toString());
        ((TextView) activity.findViewById(R.id.user_name)).setText("");
        ((TextView) activity.findViewById(R.id.password)).setText("pw");
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a valid user name.", ((TextInputLayout) activity.findViewById(R.id.user_name_layout)).getError().toString());
        // Neither incomplete form may reach the backend.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void errorCode6AsksForTheEmailCodeWhichLogsIn() throws Exception {
        Activity activity = afterError(6, "{\"limitedJwt\":\"jwt-6\"}");
        // Error 6 moves to the e-mail code screen straight from the error answer.
        assertEquals(R.id.mfa_otp_challenge_destination, navController(activity).getCurrentDestination().getId());
        runTasksUntil(20_000, () -> activity.findViewById(R.id.input_edit_text) != null);
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"accessToken\":\"" + jwtWithSubject("4711") + "\",\"refreshToken\":\"r1\",\"devicePublicId\":\"device-1\"}"));
        ((TextView) activity.findViewById(R.id.input_edit_text)).setText("123456");
        activity.findViewById(R.id.button).performClick();
        runTasksUntil(20_000, () -> navController(activity).getCurrentDestination().getId() != R.id.mfa_otp_challenge_destination);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/auth/rest/loginEmailChallenge?client_id=mobileApp", request.getPath());
        assertEquals("123456", request.getHeader("otp"));
        // The limitedJwt from the error payload comes back unchanged as Authorization, and the
        // typed code comes back as the otp header.
        assertEquals("jwt-6", request.getHeader("Authorization"));
        assertEquals(R.id.data_consent_fragment, navController(activity).getCurrentDestination().getId());
    }

    @Test
    public void errorCode23VerifiesTheDevice() throws Exception {
        assertEquals(R.id.poll_push_notification_verification_status_destination,
                destinationAfterError(23, "{\"limitedJwt\":\"jwt-23\",\"device\":\"Pixel\",\"phoneNumber\":\"+43 1\"}"));
    }

    @Test
    public void errorCode26SetsUpStrongAuthentication() throws Exception {
        Activity activity = afterError(26, "{\"limitedJwt\":\"jwt-26\",\"setupMandatory\":true,\"phoneNumber\":\"+43 1\"}");
        assertEquals(R.id.setup_destination, navController(activity).getCurrentDestination().getId());
        // With setupMandatory true in the payload, the test waits until the setup screen's
        // secondary button is laid out.
        runTasksUntil(20_000, () -> activity.findViewById(R.id.secondary_button) != null);
        assertNotNull(activity.findViewById(R.id.secondary_button));
    }

    @Test
    public void otherErrorsAreShownOnTheForm() throws Exception {
        // An unknown code such as 99 keeps the form and shows a snackbar.
        Activity activity = afterError(99, "{}");
        assertNotNull(activity.findViewById(R.id.snackbar_text));
        assertEquals(R.id.login_fragment, navController(activity).getCurrentDestination().getId());
    }

    /**
     * Depth-first search for a shown TextView whose text equals the string exactly. isShown
     * requires the view and all its ancestors to be visible and attached.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The loop condition tests instanceof on every round, so a leaf view ends the loop at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pushVerificationShowsTheLoginToApprove() throws Exception {
        Activity activity = StartApp.launchOnly(VerificationActivity.createIntent(ApplicationProvider.getApplicationContext(),
                Map.of("loginOrigin", "Pixel 8", "loginLocation", "Vienna", "loginTime", "1765879200000", "verificationToken", "t1")));
        // The screen fills in asynchronously, so the test polls for the origin text before
        // asserting both texts.
        runTasksUntil(20_000, () -> shows(activity.getWindow().getDecorView(), "Pixel 8"));
        assertTrue(shows(activity.getWindow().getDecorView(), "Pixel 8"));
        assertTrue(shows(activity.getWindow().getDecorView(), "Vienna"));
    }
}
