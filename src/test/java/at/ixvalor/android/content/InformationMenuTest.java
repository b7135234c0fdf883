package at.ixvalor.android.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.ixvalor.android.R;
import at.ixvalor.android.content.ui.activity.InformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The information menu opens the store locator on its map page through the info graph's action. */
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
}
