/*
 * Checks IxrerexResultContract under Robolectric. createIntent must target the SDK's
 * IxrerexActivity with the token and an "EU" data-center extra. parseResult must turn an SDK error
 * result with code G000000 into a retryable outcome that carries the SDK's message, and a missing
 * result intent into a cancelled outcome that cannot be retried.
 */
package app.config2

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.sdk.result.IxrerexError
import com.ixrerex.sdk.result.IxrerexResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import v4.IxrerexInput

@RunWith(RobolectricTestRunner::class)
class IxrerexResultContractTest {
    private val contract = IxrerexResultContract()

    @Test
    fun startsTheSdkScreenWithTokenAndEuDataCenter() {
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), IxrerexInput("sdk-token"))

        assertEquals(IxrerexActivity::class.java.name, intent.component?.className)
        assertEquals("sdk-token", intent.getStringExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN"))
        assertEquals("EU", intent.getStringExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER"))
    }

    @Test
    fun userCancelCodeAsksForRetryAndNoResultIsACancel() {
        // The SDK result is packed under the SDK activity's result extra, in the form the SDK
        // screen hands back.
        val cancelled = Intent().putExtra(
            "com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT",
            IxrerexResult(isSuccess = false, error = IxrerexError("G000000", "cancelled")),
        )
        // Both parses pass result code 0, so the different outcomes can only come from the intent.
        val retry = contract.parseResult(0, cancelled)
        assertTrue(retry.isRetryable)
        assertEquals("cancelled", retry.message)

        // With no intent there is no SDK error, so both error fields stay null, which is what
        // isCancelled checks.
        val none = contract.parseResult(0, null)
        assertFalse(none.isRetryable)
        assertTrue(none.isCancelled)
    }
}
