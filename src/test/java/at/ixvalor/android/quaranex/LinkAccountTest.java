/*
 * Drives the link-account activity through a link request that fails. The test writes a country
 * code into the preferences named "d" and starts the activity with a request extra. It then jumps
 * the nav graph to the link step by its action, checks that the link step is current, and polls
 * the main looper until the graph is back at the login destination.
 */
package at.ixvalor.android.quaranex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import at.ixvalor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After the login form the link request is sent; when the backend can't be reached the form comes back. */
@RunWith(RobolectricTestRunner.class)
public class LinkAccountTest {

  @Test
  public void failedLinkRequestReturnsToTheLoginForm() throws InterruptedException {
    // A logged-in customer's country (the error texts name it).
    ApplicationProvider.getApplicationContext().getSharedPreferences("d", 0).edit().putString("key_country_code", "AT").commit();
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QuaraNexLinkAccountActivity.class)
        .putExtra("gspAuthenticationRequest", "request-1");
    QuaraNexLinkAccountActivity activity = Robolectric.buildActivity(QuaraNexLinkAccountActivity.class, intent).setup().get();
    NavController navController = Navigation.findNavController(activity, R.id.quara_nex_nav_host);
    navController.navigate(R.id.authenticated_action);
    // The action has to land on the link step first, or a later return to login would prove
    // nothing.
    assertEquals(R.id.link_account_fragment, navController.getCurrentDestination().getId());

    // Polls at most 400 rounds of 50 ms, about 20 s, so background work gets real time while the
    // main looper runs the navigation it posts. The loop stops once login is current; if it never
    // is, the assertion below fails.
    for (int wait = 0; navController.getCurrentDestination().getId() != R.id.login_fragment && wait < 400; wait++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(R.id.login_fragment, navController.getCurrentDestination().getId());
  }
}
