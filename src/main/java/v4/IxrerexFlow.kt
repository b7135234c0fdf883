package v4

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * Starts the identity-verification SDK flow from a screen: whether the device can run it, and the
 * launcher (registered on the fragment) that starts it with a token and hands back the outcome.
 */
interface IxrerexFlow {

    fun isSupported(context: Context): Boolean

    fun launch(from: Fragment, onResult: (IxrerexOutcome) -> Unit): ActivityResultLauncher<IxrerexInput>
}
