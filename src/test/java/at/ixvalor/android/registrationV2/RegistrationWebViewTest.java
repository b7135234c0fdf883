/*
 * Checks the registration activity's web view fragment: the URL it first loads, and how its
 * handleExternalUrl callback steers navigation. A hand-built WebResourceRequest feeds URLs
 * straight to that callback without a real page load. The nav host's controller then shows which
 * destination is current after each call.
 */
package at.ixvalor.android.registrationV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import at.ixvalor.android.R;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The registration web page (RegistrationActivity): what it loads, and how reaching the portal's login page ends the registration. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationWebViewTest {

  /**
   * Builds a main-frame GET with a gesture, no redirect and no headers; only getUrl differs
   * between calls.
   */
  private static WebResourceRequest request(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return true; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
  }

  @Test
  public void loginPageOfThePortalCompletesTheRegistration() {
    // what welcome's "Register" starts
    RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.registration_nav_host);
    NavController navController = host.getNavController();
    // The primary navigation fragment of the host's child manager is the fragment at the current
    // destination, which right after setup is the web page.
    RegistrationWebViewFragment page = (RegistrationWebViewFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

    WebView webView = page.requireView().findViewById(R.id.webview);
    Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
    // The loaded URL is parsed so the one query parameter can be checked on its own, whatever else
    // the query holds.
    assertEquals("APP", loaded.getQueryParameter("registration_interface"));

    // Another page on the registration site returns false, so the web view keeps it, and the
    // destination stays the same.
    assertFalse(page.handleExternalUrl(request("https://registration.example/customer-registration/step2")));
    assertEquals(R.id.registrationWebViewFragment, navController.getCurrentDestination().getId());

    // The return value isn't checked here, only the move to the completed destination. The query
    // string on the login URL doesn't stop that move.
    page.handleExternalUrl(request("https://account.example/mypins-portal/login.xhtml?x=1"));
    assertEquals(R.id.registrationCompletedFragment, navController.getCurrentDestination().getId());
  }
}
