package payment;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Joins an activity that Google Payments opens for a result (QuaraNexLinkAccountActivity) to the
 * payment link protocol: the caller gets RESULT_CANCELED until the flow sets its own result.
 */
public class PscPaymentUtil {

    /**
     * The cancelled result is set first, so the caller gets it however the activity is later
     * closed.
     */
    public void attach(@NonNull Activity activity) {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
