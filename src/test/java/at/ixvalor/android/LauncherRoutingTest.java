/*
 * Resolves the app's launcher activity through the package manager and runs it through its full
 * setup. It requires the activity to finish, then returns the class name of the activity it
 * started. With empty preferences the launcher starts the welcome screen. Storing a user name and
 * a country code in the "d" preferences makes the same launcher start MainActivity.
 */
package at.ixvalor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its manifest launcher and checks where a new and a known user are sent. */
@RunWith(RobolectricTestRunner.class)
public class LauncherRoutingTest {

  private String nextScreenFromLauncher() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    ResolveInfo launcher = context.getPackageManager().resolveActivity(
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName()), 0);
    // The class is taken from the resolved manifest entry, not named in the test.
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
    Activity activity = Robolectric.buildActivity(type).setup().get();
    // The launcher only forwards, so an activity that stayed open fails here.
    assertEquals(true, activity.isFinishing());
    // A launcher that started nothing would make getNextStartedActivity return null and fail on
    // getComponent.
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void newUserGoesToWelcome() throws Exception {
    assertEquals("at.ixvalor.android.welcome.WelcomeActivity", nextScreenFromLauncher());
  }

  @Test
  public void knownUserGoesToMain() throws Exception {
    // commit() writes synchronously, so the launcher sees the stored user.
    ApplicationProvider.getApplicationContext().getSharedPreferences("d", Context.MODE_PRIVATE).edit()
        .putString("key_user_name", "anna").putString("key_country_code", "AT").commit();
    assertEquals("at.ixvalor.android.main.MainActivity", nextScreenFromLauncher());
  }
}
