/*
 * Drives login flows end to end under Robolectric. Each test saves a user name and country,
 * launches the app through StartApp, types the password and submits. It then pumps the main looper
 * until the expected text is visible before tapping or asserting. A PrintStream set up in an
 * instance initializer copies every printed line into a shared buffer, so codes and verification
 * tokens the backend prints can be read back by regex. Approval and payment screens are opened by
 * building the notification a push would produce and launching its saved content intent.
 */
package at.ixvalor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.app.NotificationCompat;
import androidx.test.core.app.ApplicationProvider;
import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationBuilder;
import at.ixvalor.android.core.common.crypto.AndroidRsaKeyPairGenerator;
import com.google.gson.JsonObject;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * Logins from the launcher against the backend stand-in on a device with a keystore and a fingerprint: the biometric
 * setup's success screen; error 23's wait on the registered device (confirmed, declined, SMS code instead, set up again);
 * the login approval and the Mastercard payment authorization screens and their signed answers; a tax id asked for on
 * the web.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceBiometrics.class)
public class LoginChallengeTest {
  /**
   * Holds every line printed through the wrapper below, in order; fromLog scans it by regex, and
   * tests also search it for plain words.
   */
  private final StringBuffer log = new StringBuffer();
  /**
   * The real console stream: the wrapper still echoes to it, and tearDown puts it back.
   */
  private final PrintStream out = System.out;

  // The stand-in's log is where the texted and e-mailed codes and the pushes show up: caught before the rule starts it.
  {
    // Instance initializers and field initializers run in textual order, so this wrapper is in
    // place before standIn below is constructed. Only the println(String) override appends to the
    // log, one line plus a newline per call.
    System.setOut(new PrintStream(out) {
      @Override public void println(String line) {
        log.append(line).append('\n');
        super.println(line);
      }
    });
  }

  @Rule public StandIn standIn = new StandIn();

  @Before
  public void setUp() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    // The shadow of the app's BiometricManager is told that a strong biometric can authenticate,
    // so the login flow can offer biometric screens.
    ShadowBiometricManager biometrics = Shadow.extract(context.getSystemService(BiometricManager.class));
    biometrics.setCanAuthenticate(true);
    biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
  }

  @After
  public void tearDown() {
    // Without this, later test classes would keep printing into this instance's buffer.
    System.setOut(out);
  }

  /** The login form from the launcher, submitted with this user's password. */
  private Activity login(String user, String password, String country) throws Exception {
    // With a user name already saved, the launcher shows the login form directly, so only the
    // password field is filled.
    StartApp.storePreferences("d:key_user_name=" + user + ",key_country_code=" + country);
    Activity activity = StartApp.launch(StartApp.intentFor(""));
    ((TextView) activity.findViewById(R.id.password)).setText(password);
    // The click only starts the request; callers must use waitFor or tap so the answer is
    // processed.
    activity.findViewById(R.id.submit).performClick();
    return activity;
  }

  /** Runs the main thread (and lets the stand-in answer) until the text is shown, for up to 20 s. */
  private static void waitFor(Activity activity, String text) throws Exception {
    // Returns quietly on timeout; a following tap then fails with a NullPointerException, and a
    // following assertTrue fails with its message.
    runUntil(() -> shown(activity.getWindow().getDecorView(), text) != null);
  }

  private static void runUntil(BooleanSupplier done) throws Exception {
    // The condition is checked first, so one that already holds costs no idling. Each pass sleeps
    // 20 ms of real time so other threads can progress, then advances the paused main looper by 50
    // ms, running the tasks that are due. After 20 s it simply returns, leaving the failure to the
    // caller's next step.
    for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  /**
   * Depth-first search for the first visible TextView whose whole text equals the target, so
   * "Allow" does not match "Allow all". isShown is false when the view or any ancestor is not
   * visible, so hidden subtrees are skipped entirely. Buttons extend TextView, which is why tap
   * can find them by label.
   */
  private static View shown(View view, String text) {
    if (!view.isShown()) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = shown(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  private static void tap(Activity activity, String text) throws Exception {
    waitFor(activity, text);
    shown(activity.getWindow().getDecorView(), text).performClick();
  }

  /** The last match of the regex's group in the stand-in's log. */
  private String fromLog(String regex) {
    // Each call scans the whole log from the start and keeps the last match, so when two codes
    // were printed the later one is used; it returns null when nothing matches.
    Matcher m = Pattern.compile(regex).matcher(log);
    String found = null;
    while (m.find()) found = m.group(1);
    return found;
  }

  /** The activity a tap on the notification of this login-approval push opens. */
  private static Activity approval(Map<String, String> push) {
    // The app's own builder makes the notification, and the PendingIntent's saved intent is
    // launched, so the screen opens through the same intent a tap would send.
    NotificationCompat.Builder notification =
        new PushNotificationBuilder().buildNotification(ApplicationProvider.getApplicationContext(), push);
    Intent tap = shadowOf(notification.build().contentIntent).getSavedIntent();
    return StartApp.launchOnly(tap);
  }

  /** giulia's registered phone is this device: its key, made by the app's own generator, is the one the stand-in knows. */
  private Activity giuliaWaitingForThisDevice() throws Exception {
    // giulia's first registered device. Its public key is generated under DEVICE_KEY_ALIAS, and
    // its encoded bytes are stored as Base64 without line breaks. This happens before login so the
    // backend already holds it when the login reaches the wait screen.
    JsonObject phone = standIn.backend.customer("giulia").getAsJsonObject("login").getAsJsonArray("scaDevices").get(0).getAsJsonObject();
    phone.addProperty("encodedPublicKey", Base64.encodeToString(new AndroidRsaKeyPairGenerator(ApplicationProvider.getApplicationContext())
        .generateKeyPair(DaggerApplicationComponent.SingletonC.DEVICE_KEY_ALIAS).getPublic().getEncoded(), Base64.NO_WRAP));
    Activity activity = login("giulia", "Milano-2025", "IT");
    waitFor(activity, "Please confirm the login in the notification we sent to Pixel 8 di Giulia.");
    return activity;
  }

  private Activity approvalOfTheWaitingLogin() {
    // The verificationToken is taken from the backend's log so the approval answers the login that
    // is waiting now; origin and location are the rows the approval test looks for.
    return approval(Map.of("alert", "Confirm your login", "verificationToken", fromLog("verificationToken=(\\S+)"),
        "loginOrigin", "Chrome on Linux", "loginLocation", "Vienna, Austria", "loginTime", "1765886400000", "authContextType", "login"));
  }

  @Test
  public void biometricSetupShowsItsSuccessScreen() throws Exception {
    Activity activity = login("anna", "Vienna-2025", "AT");
    tap(activity, "Allow all");
    tap(activity, "Activate");
    runUntil(DeviceBiometrics::prompted);
    DeviceBiometrics.touch();
    waitFor(activity, "Biometric login is on");
    tap(activity, "Continue");
    // Finishing with RESULT_OK is how the login screen reports success to whoever started it.
    runUntil(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
  }

  @Test
  public void aTaxIdAskedForOnTheWebOpensItsPage() throws Exception {
    Activity activity = login("sofia", "Torino-2025", "IT");
    tap(activity, "Allow all");
    tap(activity, "Not now");
    tap(activity, "Update tax ID");
    // peek does not consume the recorded start, so getNextStartedActivity below still returns it.
    runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("https://my.vendor.example/tax-id?customerId=10009264", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void approvedOnTheRegisteredDeviceTheWaitEndsInTheLogin() throws Exception {
    Activity activity = giuliaWaitingForThisDevice();
    Activity approval = approvalOfTheWaitingLogin();
    // Each row is awaited separately because the screen fills in asynchronously. The assertTrue
    // repeats the check so that a timeout fails with the row's label as the message.
    for (String row : new String[] {"Device", "Chrome on Linux", "Location", "Vienna, Austria", "Time"}) {
      waitFor(approval, row);
      assertTrue(row, shown(approval.getWindow().getDecorView(), row) != null);
    }
    tap(approval, "Yes, it's me");
    waitFor(activity, "Allow all");
    // Searches every logged line, so any backend output containing "accepted" satisfies it.
    assertTrue(log.toString().contains("accepted"));
    assertTrue(shown(activity.getWindow().getDecorView(), "Allow all") != null);
  }

  @Test
  public void declinedOnTheRegisteredDeviceTheWaitEndsInAnError() throws Exception {
    Activity activity = giuliaWaitingForThisDevice();
    tap(approvalOfTheWaitingLogin(), "No, decline");
    waitFor(activity, "Something went wrong");
    assertTrue(shown(activity.getWindow().getDecorView(), "Something went wrong") != null);
  }

  @Test
  public void anSmsCodeInsteadLogsIn() throws Exception {
    Activity activity = login("giulia", "Milano-2025", "IT");
    tap(activity, "More options");
    tap(activity, "No notification? Get a code by SMS to +39 3489876543 instead.");
    waitFor(activity, "Enter the SMS code");
    ((TextView) activity.findViewById(R.id.input)).setText(fromLog("your login code is (\\d{6})"));
    tap(activity, "Confirm");
    waitFor(activity, "Allow all");
    assertTrue(shown(activity.getWindow().getDecorView(), "Allow all") != null);
  }

  @Test
  public void settingUpThisDeviceAgainLogsIn() throws Exception {
    Activity activity = login("giulia", "Milano-2025", "IT");
    tap(activity, "More options");
    tap(activity, "Set up this device again");
    waitFor(activity, "Set up again");
    activity.findViewById(R.id.secondary_button).performClick();
    waitFor(activity, "Enter the e-mail code");
    ((TextView) activity.findViewById(R.id.input_edit_text)).setText(fromLog("your login code is (\\d{6})"));
    tap(activity, "Confirm");
    tap(activity, "Activate this device");
    waitFor(activity, "Allow all");
    // The first device entry, which held giulia's earlier phone, now carries the name this device
    // registered with.
    assertEquals("Android device", standIn.backend.customer("giulia").getAsJsonObject("login").getAsJsonArray("scaDevices")
        .get(0).getAsJsonObject().get("name").getAsString());
  }

  @Test
  public void paymentAuthorizationShowsAmountDateAndMerchantAndSendsTheSignedAnswer() throws Exception {
    Activity main = login("anna", "Vienna-2025", "AT");
    tap(main, "Allow all");
    tap(main, "Not now");
    // The login must finish first, so the payment screen opens with a logged-in session.
    runUntil(main::isFinishing);
    Context context = ApplicationProvider.getApplicationContext();
    // createNotificationBuilder is called reflectively by name, so renaming it fails only at run
    // time. The reference fis-1 is the key the backend's recorded answer is looked up under at the
    // end.
    NotificationCompat.Builder notification = org.robolectric.util.ReflectionHelpers.callInstanceMethod(
        at.ixvalor.android.mastercard.paymentauthorization.PaymentAuthorizationNotificationBuilderFactory.newInstance(),
        "createNotificationBuilder", org.robolectric.util.ReflectionHelpers.ClassParameter.from(Context.class, context),
        org.robolectric.util.ReflectionHelpers.ClassParameter.from(Map.class, Map.of("alert", "Approve your payment",
            "type", "FIS_PAYMENT_AUTHORIZATION", "reference", "fis-1", "amount", "42.50", "currency", "EUR",
            "merchantName", "Bookshop Graz", "paymentTimestamp", "1765886400000", "cardDesign", "STANDARD", "panLast4Digits", "4711")));
    Activity authorization = StartApp.launchOnly(shadowOf(notification.build().contentIntent).getSavedIntent());
    // Amount and currency appear joined by a space in one text view, as in "42.50 EUR".
    for (String row : new String[] {"Amount", "42.50 EUR", "Date", "Merchant", "Bookshop Graz"}) {
      waitFor(authorization, row);
      assertTrue(row, shown(authorization.getWindow().getDecorView(), row) != null);
    }
    tap(authorization, "Approve");
    waitFor(authorization, "Your payment was confirmed");
    // The answer to authorization fis-1 is read straight from anna's Mastercard section of the
    // backend.
    assertEquals("ACCEPTED", standIn.backend.section("mastercard", "anna").getAsJsonObject("authorizations").get("fis-1").getAsString());
  }
}
