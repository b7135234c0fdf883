/*
 * Robolectric tests that build RegistrationActivity with setup and reach its web page fragment
 * through the nav host. One test drives the fragment's URL handling and watches the NavController
 * destination. The other calls the web view's WebChromeClient file chooser and answers it through
 * the activity shadow, collecting what the page's callback receives.
 */
package at.ixvalor.android.registrationV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import at.ixvalor.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The registration web page (RegistrationActivity): what it loads, how reaching the portal's login page ends the registration, and what its file chooser hands the page. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationWebViewTest {

  /**
   * A main-frame GET with a user gesture, no redirect and no headers, so only the URL differs
   * between the calls below.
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
    // Right after setup the primary navigation fragment is the start destination, the registration
    // web page.
    RegistrationWebViewFragment page = (RegistrationWebViewFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

    WebView webView = page.requireView().findViewById(R.id.webview);
    Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
    // The page must announce itself to the registration site as the app interface through this
    // query parameter.
    assertEquals("APP", loaded.getQueryParameter("registration_interface"));

    // A further step of the registration site returns false and leaves the destination on the web
    // page.
    assertFalse(page.handleExternalUrl(request("https://registration.example/customer-registration/step2")));
    assertEquals(R.id.registrationWebViewFragment, navController.getCurrentDestination().getId());

    // The login page still matches with a query string after it; only the resulting navigation is
    // checked, not the return value.
    page.handleExternalUrl(request("https://account.example/mypins-portal/login.xhtml?x=1"));
    assertEquals(R.id.registrationCompletedFragment, navController.getCurrentDestination().getId());
  }

  @Test
  public void aPickedImageOrTheCameraPhotoReachesThePage() {
    RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    // Granting CAMERA and registering an app for ACTION_IMAGE_CAPTURE lets the chooser offer a
    // camera capture intent.
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    ResolveInfo cameraApp = new ResolveInfo();
    cameraApp.activityInfo = new ActivityInfo();
    cameraApp.activityInfo.packageName = "camera.app";
    cameraApp.activityInfo.name = "Camera";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.registration_nav_host);
    WebView webView = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.webview);
    WebChromeClient chromeClient = shadowOf(webView).getWebChromeClient();
    // Open mode for images; createIntent returns null, so the intent inspected below is built by
    // the page's own code.
    WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
      @Override public int getMode() { return MODE_OPEN; }
      @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
      @Override public boolean isCaptureEnabled() { return false; }
      @Override public CharSequence getTitle() { return null; }
      @Override public String getFilenameHint() { return null; }
      @Override public Intent createIntent() { return null; }
    };
    // Each callback call appends one Uri array: index 0 holds the picked image, index 1 the camera
    // photo.
    List<Uri[]> received = new ArrayList<>();

    // First round: the picker result carries the image URI as its data, and the page gets it as
    // the only entry.
    chromeClient.onShowFileChooser(webView, received::add, params);
    ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
    Uri picked = Uri.parse("content://media/external/images/media/7");
    shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
    assertEquals(picked, received.get(0)[0]);

    chromeClient.onShowFileChooser(webView, received::add, params);
    chooser = shadowOf(activity).getNextStartedActivityForResult();
    // The camera capture intent is the chooser's first initial intent; its EXTRA_OUTPUT is where
    // the photo is written.
    Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
    Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // a content URI that the camera app is granted, not a file URI that Android refuses to hand on
    assertEquals("content://at.ixvalor.android.authorities.fileprovider/pictures", photo.toString().substring(0, photo.toString().lastIndexOf('/')));
    // An OK result with no data intent still hands the page the EXTRA_OUTPUT URI, because the
    // camera writes the photo there instead of returning it.
    shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
    assertEquals(photo, received.get(1)[0]);
  }
}
