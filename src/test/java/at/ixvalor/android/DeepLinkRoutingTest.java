/*
 * Each test opens a URL with ACTION_VIEW and requires the link handler activity to receive it and
 * finish at once. It then inspects the intent that handler started next. Some tests launch that
 * intent as well, to check which fragment the next screen shows first. One test first seeds the
 * "d" preferences and a session token in the Dagger component, so that a link for a different
 * customer can be seen to clear the session.
 */
package at.ixvalor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Opens links as a browser would (the manifest picks the activity) and checks the screen on top. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartApp.TaskStacks.class)
public class DeepLinkRoutingTest {

  /** The intent the link's handler started last (the screen on top), or null. */
  private Intent open(String uri) {
    Activity handler = StartApp.launchOnly(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    assertEquals("at.ixvalor.android.deeplink.DeepLinkHandlerActivity", handler.getClass().getName());
    // The handler only routes. getNextStartedActivity pops the one intent it started, or returns
    // null when it started none, and the last test relies on that null.
    assertTrue(handler.isFinishing());
    return shadowOf(handler).getNextStartedActivity();
  }

  @Test
  public void loginLinkOpensLoginOverMain() {
    assertEquals("at.ixvalor.android.login.LoginActivity", open("https://my.vendor.example/login").getComponent().getClassName());
  }

  @Test
  public void customerActionLinkOpensIbanTabAndOtherPathsTheDashboard() {
    Intent iban = open("https://mobileapp.vendor.example/customer-action-required");
    assertEquals("at.ixvalor.android.main.MainActivity", iban.getComponent().getClassName());
    // The target tab travels as a string extra. The other path on the same host starts
    // MainActivity without that extra, which the null check below confirms.
    assertEquals("IBAN", iban.getStringExtra("key_extra_start_tab"));
    Intent dashboard = open("https://mobileapp.vendor.example/other");
    assertEquals("at.ixvalor.android.main.MainActivity", dashboard.getComponent().getClassName());
    assertNull(dashboard.getStringExtra("key_extra_start_tab"));
  }

  @Test
  public void limitUpgradeLinkForAnotherCustomerEndsTheSession() {
    Context context = ApplicationProvider.getApplicationContext();
    // commit() writes synchronously, so customer 5 is stored before the handler runs. The link
    // names customer 7, and because 7 differs from 5 the session must end as AccessToken.EMPTY
    // while the upgrade screen still opens.
    context.getSharedPreferences("d", Context.MODE_PRIVATE).edit().putLong("key_customer_id", 5L)
        .putString("key_country_code", "AT").commit();
    // Casts to the concrete generated component to reach its sessionStoreProvider field directly.
    DaggerApplicationComponent.SingletonC component =
        (DaggerApplicationComponent.SingletonC) ((BaseApplication) context).generatedComponent();
    component.sessionStoreProvider.get().setSession("token-of-5");
    Intent limitUpgrade = open("https://my.vendor.example/limit-upgrade?customerNumber=7");
    assertEquals("at.ixvalor.android.limitupgrade.ui.activity.LimitUpgradeActivity", limitUpgrade.getComponent().getClassName());
    assertEquals(auth.AccessToken.EMPTY, component.sessionStoreProvider.get().getState());
    // The limit-upgrade screen starts the LIMIT_UPGRADE workflow.
    assertEquals("at.ixvalor.android.workflow.ui.fragment.NextWorkflowFragment", topFragment(StartApp.launchOnly(limitUpgrade)));
  }

  @Test
  public void registrationVerifiedLinkOpensEmailConfirmation() {
    Intent confirm = open("https://registration.vendor.example/customer-registration/x/login-details/verified?registrationReference=R1&code=C1");
    assertEquals("at.ixvalor.android.registrationV2.ConfirmEmailV2Activity", confirm.getComponent().getClassName());
    // The activity's first fragment is taken as the navigation host. The visible screen is that
    // host's first child fragment.
    Fragment navHost = ((FragmentActivity) StartApp.launchOnly(confirm)).getSupportFragmentManager().getFragments().get(0);
    assertEquals("at.ixvalor.android.registrationV2.ConfirmEmailFragment",
        navHost.getChildFragmentManager().getFragments().get(0).getClass().getName());
  }

  /**
   * Treats the last fragment in the manager's list, the one added most recently, as the one on
   * top.
   */
  private static String topFragment(Activity activity) {
    java.util.List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
    return fragments.get(fragments.size() - 1).getClass().getName();
  }

  @Test
  public void confirmLinkWithoutNumericCustomerOpensNothing() {
    // A non-numeric customerId makes the handler start nothing: open returns null, while its
    // finishing check still has to pass.
    assertNull(open("https://my.vendor.example/verify-email?customerId=abc&code=1234"));
  }
}
