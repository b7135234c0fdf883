/*
 * Walks a login through LoginActivity to the continue-registration screen, with the StandIn rule
 * applied to the test. Two helpers pace the flow: idleUntil polls the main looper until a
 * condition holds, and click waits for a view, clicks it and moves the looper clock past the
 * debounce. The intent the login starts is then built into a ContinueRegistrationActivity, and its
 * web view's last loaded URL is compared without its query.
 */
package at.ixvalor.android.registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import at.ixvalor.android.R;
import at.ixvalor.android.StandIn;
import at.ixvalor.android.login.LoginActivity;
import at.ixvalor.android.registration.ui.activity.ContinueRegistrationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A customer whose registration is open (login error 3216) continues it: the registration workflow's next step shows. */
@RunWith(RobolectricTestRunner.class)
public class ContinueRegistrationTest {

  /**
   * Idles, then sleeps 50 ms, for at most 400 rounds, about 20 s. It returns quietly on timeout,
   * so the caller's next lookup or assertion is what fails.
   */
  private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int wait = 0; !done.getAsBoolean() && wait < 400; wait++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
  }

  /**
   * Waits for the view first, because the consent and biometric screens only appear after the
   * earlier steps finish on the looper.
   */
  private static void click(LoginActivity login, int id) throws InterruptedException {
    idleUntil(() -> login.findViewById(id) != null);
    login.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // past the shared click debounce
  }

  @Rule public StandIn standIn = new StandIn();

  @Test
  public void loginWithAnOpenRegistrationShowsItsNextStep() throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((TextView) login.findViewById(R.id.user_name)).setText("lena");
    ((TextView) login.findViewById(R.id.password)).setText("Graz-2025");
    click(login, R.id.submit);
    click(login, R.id.left_button); // data consent: allow all
    click(login, R.id.btn_skip); // biometric login: not now
    // The intent is only peeked while waiting, so getNextStartedActivity below still returns it
    // and consumes it.
    idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    Intent next = shadowOf(login).getNextStartedActivity();
    assertEquals(ContinueRegistrationActivity.class.getName(), next.getComponent().getClassName());

    ContinueRegistrationActivity activity = Robolectric.buildActivity(ContinueRegistrationActivity.class, next).setup().get();
    idleUntil(() -> activity.findViewById(R.id.webview) != null);
    // split removes everything from the first question mark onward, so query parameters on the
    // loaded URL don't affect the comparison.
    assertEquals("https://registration.example/customer-registration/personal-data",
        shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl().split("\\?")[0]);
  }
}
