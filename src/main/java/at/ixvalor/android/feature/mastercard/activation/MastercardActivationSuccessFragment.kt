/*
 * Success screen shown after card activation. It fills a status view with a success headline, a
 * top-up how-to message and a continue button. Pressing the button logs a tracking event, then
 * moves to the top-up graph and removes the whole activation graph from the back stack.
 */
package at.ixvalor.android.feature.mastercard.activation

import android.os.Bundle
import android.view.View
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.status.StatusView
import viewbinding.StatusViewBinding
import at.ixvalor.android.feature.mastercard.topup.MastercardTopUpNavigation
import layouts.MastercardLayouts
import resources.Strings
import tracking.CustomerProfile

internal class MastercardActivationSuccessFragment :
    MastercardActivationSuccessFragmentBase(MastercardLayouts.fragment_master_card_activate_card_successful) {

    private val binding by FragmentViewBindingDelegate(StatusViewBinding::class.java, this)
    /**
     * Must be assigned before the button is pressed, or onTopUpClicked throws
     * UninitializedPropertyAccessException. Nothing in this class sets it.
     */
    lateinit var tracker: CustomerProfile

    private fun StatusViewBinding.setupStatusView() {
        statusView.apply {
            statusType = StatusView.StatusType.SUCCESS
            headerTextResource = TextResource.IdTextResource(Strings.status_success_account_upgraded_headline)
            messageTextResource = TextResource.IdTextResource(Strings.header_topup_mastercard_howto)
            buttonTextResource = TextResource.IdTextResource(Strings.continue_button_text)
            buttonOnClickListener = View.OnClickListener {
                onTopUpClicked()
            }
        }
    }

    private fun onTopUpClicked() {
        tracker.trackTopUpClicked()
        navigateToRoute(
            MastercardTopUpNavigation.rootRoute.fullRoute,
            navOptions {
                // inclusive = true also pops the activation graph's root, so Back from top-up
                // cannot reopen any activation screen.
                popUpTo(MastercardActivationNavigation.rootRoute.fullRoute) { inclusive = true }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the view exists before the status view is configured.
        binding.setupStatusView()
    }
}
