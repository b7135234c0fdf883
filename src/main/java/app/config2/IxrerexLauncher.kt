/*
 * Checks platform support through the Ixrerex SDK and registers the result contract on a fragment,
 * passing each parsed outcome to the caller's callback.
 */
package app.config2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.ixrerex.sdk.IxrerexSDK
import v4.IxrerexFlow
import v4.IxrerexInput
import v4.IxrerexOutcome

internal class IxrerexLauncher : IxrerexFlow {

    override fun isSupported(context: Context): Boolean {
        return IxrerexSDK.Companion.isSupportedPlatform(context)
    }

    override fun launch(from: Fragment, onResult: (IxrerexOutcome) -> Unit): ActivityResultLauncher<IxrerexInput> {
        // Call this before the fragment is started, as AndroidX requires for result registration.
        return from.registerForActivityResult(IxrerexResultContract()) { onResult(it) }
    }
}
