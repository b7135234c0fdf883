package at.ixvalor.android.forceappupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import at.ixvalor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The force-update screen (opened on backend code 20006): its download button is tracked and opens the app's store page. */
@RunWith(RobolectricTestRunner.class)
public class ForceAppUpdateScreenTest {

  @Test
  public void downloadIsTrackedAndOpensTheStorePage() {
    ForceAppUpdateActivity activity = Robolectric.buildActivity(ForceAppUpdateActivity.class).setup().get();
    activity.findViewById(R.id.scroll_button).performClick();

    assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
        .anyMatch(log -> log.msg.equals("ForceUpdate / ClickButton / Successful")));
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    // past the shared 600 ms click debounce, so later tests' clicks are not swallowed
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
  }
}
