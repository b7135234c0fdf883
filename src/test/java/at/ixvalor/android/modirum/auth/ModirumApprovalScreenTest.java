package at.ixvalor.android.modirum.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import at.ixvalor.android.R;
import at.ixvalor.android.modirum.ModirumAuthMessage;

/** The approval screen loads the payment message; when the message cannot be loaded it ends on the error status screen. */
@RunWith(RobolectricTestRunner.class)
public class ModirumApprovalScreenTest {

    @Test
    public void messageThatCannotBeLoadedEndsOnTheErrorStatusScreen() throws InterruptedException {
        Intent intent = IbanModirumAuthActivity.Companion.createIntent(
                ApplicationProvider.getApplicationContext(), new ModirumAuthMessage("m-1", "issuer-7"));
        IbanModirumAuthActivity activity =
                Robolectric.buildActivity(IbanModirumAuthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // the message is read off the main thread: wait for its result to reach the screen
        for (int i = 0; i < 200 && navController.getCurrentDestination().getId() == R.id.modirum_auth_destination; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(R.id.modirum_message_error_status_destination, navController.getCurrentDestination().getId());
    }
}
