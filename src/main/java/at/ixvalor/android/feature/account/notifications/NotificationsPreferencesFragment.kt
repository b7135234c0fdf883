/*
 * Shows the notifications and preferences screen, whose cards open the marketing and Mastercard
 * preference routes. It collects the view model's state only while the view is started, and shows
 * or hides the Mastercard card from hasMastercard.
 */
package at.ixvalor.android.feature.account.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.account.AccountNavigation
import at.ixvalor.android.feature.account.R
import at.ixvalor.android.feature.account.databinding.FragmentNotificationsAndPreferencesBinding
import kotlinx.coroutines.launch

class NotificationsPreferencesFragment :
    NotificationsPreferencesFragmentBase(R.layout.fragment_notifications_and_preferences) {

    private val bindingDelegate =
        FragmentViewBindingDelegate(FragmentNotificationsAndPreferencesBinding::class.java, this)

    private val binding by bindingDelegate

    private val viewModel: MastercardFeatureViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts, so the
            // binding is never touched while the view is stopped or after it is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { applyViewState(it) }
            }
        }

        binding.cvMarketingNotifications.setDebouncedClickListener {
            val navigationId = AccountNavigation.marketingPreferencesRoute
            navigateToRoute(navigationId)
        }

        binding.cvMastercardNotifications.setDebouncedClickListener {
            val navigationId = AccountNavigation.mastercardPreferencesRoute
            navigateToRoute(navigationId)
        }
    }

    /**
     * For example, false sets the card to GONE so it takes no layout space, and true sets it to
     * VISIBLE.
     */
    private fun applyViewState(viewState: MastercardFeatureViewModel.ViewState) {
        // Visibility is left unchanged until it is known whether Mastercard applies
        viewState.hasMastercard?.let { hasMastercard ->
            binding.cvMastercardNotifications.visibility = if (hasMastercard) View.VISIBLE else View.GONE
        }
    }

}
