/*
 * Opens the e-mail confirmation link with ACTION_VIEW, launches the activity the link's handler
 * started, and polls that activity until it shows a result. A wrong code is tried first and a
 * valid one second, and each goes through its own handler and activity launch. Both runs use the
 * backend of the StandIn rule.
 */
package at.ixvalor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import at.ixvalor.android.registrationV2.RegistrationCompletedFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The e-mail confirmation link, opened as a browser would, against the backend stand-in: a valid code confirms, a wrong one shows the error. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartApp.TaskStacks.class)
public class ConfirmEmailLinkTest {

  /**
   * Polls at most 200 times with a 50 ms sleep between rounds, about ten seconds in all. Each
   * round drains the main looper so posted tasks run, then returns the fragment in the container,
   * or throws when nothing appeared.
   */
  private static Fragment shown(String code) throws InterruptedException {
    Activity handler = StartApp.launchOnly(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://my.vendor.example/verify-email?customerId=10006931&code=" + code)));
    FragmentActivity confirm = (FragmentActivity) StartApp.launchOnly(shadowOf(handler).getNextStartedActivity());
    for (int wait = 0; wait < 200; wait++) {
      shadowOf(Looper.getMainLooper()).idle();
      Fragment top = confirm.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
      // The && binds tighter than ||, so a completion fragment matches on its own; otherwise the
      // title view must exist and hold some text.
      if (top instanceof RegistrationCompletedFragment || confirm.findViewById(R.id.title_text) != null
          && ((TextView) confirm.findViewById(R.id.title_text)).length() > 0) {
        return top;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no result shown");
  }

  @Rule public StandIn standIn = new StandIn();

  @Test
  public void validCodeConfirmsAndWrongCodeShowsTheError() throws Exception {
    Fragment wrong = shown("EM-0000");
    // The error title is read from the returned fragment's own view.
    assertEquals("Something went wrong. Please try again later.", ((TextView) wrong.requireView().findViewById(R.id.title_text)).getText().toString());
    assertTrue(shown("EM-4711") instanceof RegistrationCompletedFragment);
  }
}
