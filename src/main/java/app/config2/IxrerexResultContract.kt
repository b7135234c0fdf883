/*
 * Builds an intent for the SDK's default activity from an Ixrerex input and maps that activity's
 * serialized result back to an outcome. The token comes from the input, while the data center and
 * theme come from shared configuration objects.
 */
package app.config2

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.sdk.result.IxrerexResult
import v4.IxrerexInput
import v4.IxrerexOutcome

internal class IxrerexResultContract : ActivityResultContract<IxrerexInput, IxrerexOutcome>() {

    override fun createIntent(context: Context, input: IxrerexInput): Intent {
        return Intent(context, IxrerexActivity::class.java)
            .putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", input.token)
            .putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", IxrerexConfig.dataCenter.name)
            .putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", ThemeResources.themeResId)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): IxrerexOutcome {
        // A missing intent or extra, or an extra of another type, gives null, so the outcome below
        // reports failure with no error details.
        val result = intent?.getSerializableExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT") as? IxrerexResult
        return IxrerexOutcome(
            isSuccess = result?.isSuccess ?: false,
            shouldRetry = result?.error?.code == "G000000",
            errorCode = result?.error?.code,
            errorMessage = result?.error?.message,
        )
    }

    companion object
}
