package at.ixvalor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The work the Application runs at start (MainActivity2.onCreate). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Test
  public void applicationStartIsCounted() throws InterruptedException {
    SharedPreferences preferences = ApplicationProvider.getApplicationContext().getSharedPreferences("d", Context.MODE_PRIVATE);
    // The count is written on the use-case pool.
    for (int i = 0; i < 200 && preferences.getInt("key_app_starts", 0) == 0; i++) {
      Thread.sleep(100);
    }
    assertEquals(1, preferences.getInt("key_app_starts", 0));
  }

  @Test
  public void applicationStartIsTracked() throws InterruptedException {
    // The app-start tracker sends its event on the use-case pool; the analytics tracker logs it.
    for (int i = 0; i < 200 && !startTracked(); i++) {
      Thread.sleep(100);
    }
    assertTrue(startTracked());
  }

  private static boolean startTracked() {
    return ShadowLog.getLogsForTag("Analytics").stream()
        .anyMatch(log -> log.msg.equals("App / Start / at.ixvalor.android.sca"));
  }
}
