/*
 * Starts InformationActivity, clicks rows in its RecyclerView and checks the intent each click
 * records through the shadow activity. For some rows it then launches the target screen and waits
 * for its WebView or dialog. clickRow scrolls to the row's adapter position and forces a measure
 * and layout at a fixed size, so the row view exists before it is clicked. Waits are bounded
 * polling loops that sleep 50 ms and idle the main looper, for at most 400 rounds, covering work
 * that finishes off the main thread.
 */
package at.ixvalor.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import at.ixvalor.android.R;
import at.ixvalor.android.content.domain.web.WebContentType;
import at.ixvalor.android.content.ui.activity.ContentActivity;
import at.ixvalor.android.content.ui.activity.InformationActivity;
import at.ixvalor.android.content.ui.activity.TosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The information menu opens the store locator on its map page through the info graph's action, its content pages, the terms
 * of service and the feedback prompt. */
@RunWith(RobolectricTestRunner.class)
public class InformationMenuTest {

  private static Intent clickRow(InformationActivity activity, int position, int row) {
    RecyclerView list = activity.findViewById(R.id.list_view);
    list.scrollToPosition(position);
    list.measure(0, 0);
    // Without a real window the list has no size, so a 1080×1920 layout is applied by hand to bind
    // the rows around the scrolled-to position.
    list.layout(0, 0, 1080, 1920);
    list.findViewById(row).performClick();
    // past the shared 600 ms click debounce, so later tests' clicks are not swallowed
    ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    // Returns null when the click started no activity, which the feedback test expects.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void storeLocatorOptionOpensStoreLocatorOnMapPage() {
    InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
    Intent next = clickRow(activity, 4, R.id.info_store_locator);
    assertEquals("at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity", next.getComponent().getClassName());
    // The position extra must be 0; the default of -1 would show that the extra is missing.
    assertEquals(0, next.getIntExtra("key_extra_position", -1));
  }

  @Test
  public void termsOptionShowsTheTermsText() throws Exception {
    InformationActivity menu = Robolectric.buildActivity(InformationActivity.class).setup().get();
    TosActivity activity = Robolectric.buildActivity(TosActivity.class, clickRow(menu, 3, R.id.info_terms_of_service)).setup().get();
    WebView page = activity.findViewById(R.id.web_view);
    // The terms text is loaded as data rather than from an address, so the loop waits until the
    // shadow WebView has recorded loaded data.
    for (int wait = 0; shadowOf(page).getLastLoadData() == null && wait < 400; wait++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }

    assertEquals("Terms of service", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    // The loaded data is URL-decoded before the search because it may arrive percent-encoded.
    assertTrue(java.net.URLDecoder.decode(shadowOf(page).getLastLoadData().data, "UTF-8").contains("These terms apply"));
  }

  @Test
  public void feedbackOptionShowsThePromptAndUnhappyOpensTheContactPage() throws InterruptedException {
    InformationActivity menu = Robolectric.buildActivity(InformationActivity.class).setup().get();
    // The feedback row starts no activity itself; it only shows a prompt.
    assertNull(clickRow(menu, 5, R.id.info_feedback));
    // the prompt's check runs on a background scheduler: wait for the dialog it shows
    for (int wait = 0; ShadowDialog.getLatestDialog() == null && wait < 400; wait++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_unhappy).performClick();
    // Lets the unhappy click's action run before the started activity is read from the menu.
    ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

    Intent next = shadowOf(menu).getNextStartedActivity();
    assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(WebContentType.CONTACT_US, next.getSerializableExtra("key_extra_type"));
  }

  @Test
  public void faqPageShowsItsTitleAndLoadsItsPageInTheDeviceLanguage() throws InterruptedException {
    ContentActivity activity = Robolectric.buildActivity(ContentActivity.class,
        ContentActivity.Companion.createIntent(ApplicationProvider.getApplicationContext(), WebContentType.FAQ)).setup().get();
    // Polls for the WebView, which is not yet in the layout right after setup.
    for (int wait = 0; activity.findViewById(R.id.webview) == null && wait < 400; wait++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }

    assertEquals("FAQ", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    WebView page = activity.findViewById(R.id.webview);
    assertEquals("https://www.prepaid-vouchers.example/en/inapp-help/?inapp=1", shadowOf(page).getLastLoadedUrl());
  }
}
