package at.ixvalor.android.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import at.ixvalor.android.R;
import at.ixvalor.android.content.domain.web.WebContentType;
import at.ixvalor.android.content.ui.activity.ContentActivity;
import at.ixvalor.android.content.ui.activity.InformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The information menu opens the store locator on its map page through the info graph's action, and its content pages. */
@RunWith(RobolectricTestRunner.class)
public class InformationMenuTest {

  @Test
  public void storeLocatorOptionOpensStoreLocatorOnMapPage() {
    InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.list_view);
    list.scrollToPosition(4);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    View row = list.findViewById(R.id.info_store_locator);
    row.performClick();
    // past the shared 600 ms click debounce, so later tests' clicks are not swallowed
    ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals("at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity", next.getComponent().getClassName());
    assertEquals(0, next.getIntExtra("key_extra_position", -1));
  }

  @Test
  public void faqPageShowsItsTitleAndLoadsItsPageInTheDeviceLanguage() throws InterruptedException {
    ContentActivity activity = Robolectric.buildActivity(ContentActivity.class,
        ContentActivity.Companion.createIntent(ApplicationProvider.getApplicationContext(), WebContentType.FAQ)).setup().get();
    for (int wait = 0; activity.findViewById(R.id.webview) == null && wait < 40; wait++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }

    assertEquals("FAQ", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    WebView page = activity.findViewById(R.id.webview);
    assertEquals("https://www.prepaid-vouchers.example/en/inapp-help/?inapp=1", shadowOf(page).getLastLoadedUrl());
  }
}
