/*
 * Footer under the login form with a forgot-password button. A tap logs a reset event through the
 * tracker and then opens the recovery URL through IntentHelper.
 */
package at.ixvalor.android.authentication.form

import android.os.Bundle
import android.view.View
import at.ixvalor.android.R
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.databinding.FragmentDefaultAuthenticationFormFooterBinding

class DefaultAuthenticationFormFooterFragment : InjectableFragment(
    R.layout.fragment_default_authentication_form_footer
) {
    private val binding by FragmentViewBindingDelegate(
        FragmentDefaultAuthenticationFormFooterBinding::class.java,
        this
    )

    /**
     * Must be set before the button can be clicked, because reading a lateinit property before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: FormTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debounced so rapid taps do not log several resets or open several pages.
        binding.btnForgotPassword.setDebouncedClickListener { onForgotPasswordClick(it) }
    }

    private fun onForgotPasswordClick(view: View) {
        tracker.trackPasswordReset()
        IntentHelper.openUrl(requireActivity(), FORGOT_PASSWORD_URL)
    }

    companion object {
        private const val FORGOT_PASSWORD_URL =
            "https://login.example/recoverLogin/recoverPassword.xhtml"
    }
}
