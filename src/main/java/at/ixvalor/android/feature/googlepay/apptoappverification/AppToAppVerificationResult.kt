/*
 * Maps the outcome of an app-to-app token activation onto the calling activity's result. Each
 * value puts a BANKING_APP_ACTIVATION_RESPONSE extra of "approved", "declined" or "failure" into
 * an Intent. Approval sets it with RESULT_OK and the other two with RESULT_CANCELED.
 */
package at.ixvalor.android.feature.googlepay.apptoappverification

import android.app.Activity
import android.content.Intent

enum class AppToAppVerificationResult {
    APPROVED, DECLINED, FAILURE;

    fun reportResult(activity: Activity) {
        when (this) {
            APPROVED -> {
                val intent = Intent().apply {
                    putExtra("BANKING_APP_ACTIVATION_RESPONSE", "approved")
                }
                activity.setResult(Activity.RESULT_OK, intent)
            }
            DECLINED -> {
                val intent = Intent().apply {
                    putExtra("BANKING_APP_ACTIVATION_RESPONSE", "declined")
                }
                activity.setResult(Activity.RESULT_CANCELED, intent)
            }
            else -> {
                val intent = Intent().apply {
                    putExtra("BANKING_APP_ACTIVATION_RESPONSE", "failure")
                }
                activity.setResult(Activity.RESULT_CANCELED, intent)
            }
        }
    }
}
