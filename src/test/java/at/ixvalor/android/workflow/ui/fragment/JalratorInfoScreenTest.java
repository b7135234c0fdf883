/*
 * Checks what LimitUpgradeActivity shows for a workflow step handed to continueWith. The test
 * stores a country code in the preferences named "d" and builds the activity. It then passes a
 * WorkflowDescription whose configuration carries an info type and an SDK token, and idles the
 * main looper before reading the button and the second text view.
 */
package at.ixvalor.android.workflow.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.util.HashMap;

import at.ixvalor.android.R;
import at.ixvalor.android.limitupgrade.ui.activity.LimitUpgradeActivity;
import at.ixvalor.android.workflow.domain.WorkflowDescription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A JALRATOR_START step of the limit-upgrade workflow shows the identity-check summary for its info type. */
@RunWith(RobolectricTestRunner.class)
public class JalratorInfoScreenTest {

  @Test
  public void jalratorStepShowsSummaryOfItsInfoType() {
    ApplicationProvider.getApplicationContext().getSharedPreferences("d", 0).edit().putString("key_country_code", "AT").commit();
    LimitUpgradeActivity activity = Robolectric.buildActivity(LimitUpgradeActivity.class).setup().get();
    // The configuration is a plain map of string keys to values; its infoType "AT" decides which
    // texts are asserted below.
    HashMap<String, Object> configuration = new HashMap<>();
    configuration.put("infoType", "AT");
    configuration.put("sdkToken", "token-1");
    activity.continueWith(new WorkflowDescription(WorkflowDescription.ACTION_JALRATOR_START, configuration));
    // Idling runs the screen change the step posts, before the views are looked up.
    shadowOf(Looper.getMainLooper()).idle();

    // The texts of this info type, by their keys
    assertEquals("Start verification", ((TextView) activity.findViewById(R.id.btn_proceed)).getText().toString());
    assertEquals("Verify your identity", ((TextView) activity.findViewById(R.id.second_text_view)).getText().toString());
  }
}
