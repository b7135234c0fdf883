/*
 * Shows the screen reached after a verification is declined, offering two ways out: one button
 * hands a fixed password recovery URL to IntentHelper.openUrl and then closes the host activity,
 * and the other closes it directly.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification

import android.os.Bundle
import android.view.View
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.IntentHelper
import app.ui.binding.DialogButtonsBinding
import app.ui.fragment.ToolbarFragment

internal class DeclinedFragment :
    ToolbarFragment(LayoutResources.fragment_strong_customer_authentication_verification_declined) {

    private val binding by FragmentViewBindingDelegate(DialogButtonsBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons end in finishActivity, so the whole verification activity closes instead of
        // returning to an earlier step.
        binding.secondButton.setDebouncedClickListener { openPasswordRecovery() }
        binding.firstButton.setDebouncedClickListener { finishActivity() }
    }

    private fun openPasswordRecovery() {
        IntentHelper.openUrl(requireContext(), "https://account.example/recoverLogin/recoverPassword.xhtml")
        // Finishing after the URL is handed off keeps the user from coming back to the declined
        // screen.
        finishActivity()
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    companion object
}
