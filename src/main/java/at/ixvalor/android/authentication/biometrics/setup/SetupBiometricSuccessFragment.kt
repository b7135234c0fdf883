/*
 * Shows a success status screen once biometric setup finishes. When its button is tapped, it
 * forwards the incoming authentication result with the biometric-setup-required flag cleared. The
 * view is built in code as a StatusView that gets its theme from the wrapped context. The
 * "authenticationResult" argument is read only on click, so it must be set before the button is
 * pressed.
 */
package at.ixvalor.android.authentication.biometrics.setup

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.ixvalor.android.authentication.AuthenticationCallbacks
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.extensions.navigateToDirections
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.status.StatusView
import strings.Strings
import theme.Styles

class SetupBiometricSuccessFragment : Fragment() {

    // Every context handed out by this fragment carries the screen theme.
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, Styles.screenTheme) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext goes through the overridden getContext, so the StatusView is created with
        // the screen theme applied.
        return StatusView(requireContext()).apply {
            statusType = StatusView.StatusType.SUCCESS
            headerTextResource = TextResource.IdTextResource(Strings.body_title)
            messageTextResource = TextResource.IdTextResource(Strings.body_message)
            buttonTextResource = TextResource.IdTextResource(Strings.body_button)
            buttonOnClickListener = View.OnClickListener { finishWithResult() }
        }
    }

    private fun finishWithResult() {
        // Throws if the arguments are missing, or if this key is absent or holds another type.
        val inputAuthenticationResult =
            requireArguments().getSerializable("authenticationResult") as AuthenticationResult
        // Builds a new result from the input with only the setup-required flag set to false.
        val outputAuthenticationResult =
            inputAuthenticationResult.newBuilder().setSetupBiometricAuthenticationRequired(false).build()

        navigateToDirections(
            AuthenticationCallbacks.create(
                outputAuthenticationResult
            )
        )
    }

}
