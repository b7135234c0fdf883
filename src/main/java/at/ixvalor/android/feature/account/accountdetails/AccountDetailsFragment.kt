/*
 * Shows account details: while the view lifecycle is at least STARTED, it renders each state the
 * view model emits and passes each event to dispatchEvent. dispatchEvent is handed four handlers:
 * a confirmation sheet, an info screen, the landing page and an error screen. Button clicks go to
 * the view model, the navigator or both, and account cancellation runs only from the sheet's
 * confirm action.
 */
package at.ixvalor.android.feature.account.accountdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.feature.account.AccountNavigator
import at.ixvalor.android.feature.account.AccountStringIds
import databinding.FragmentAccountDetailsBinding
import app.resources2.ResourceIds
import kotlinx.coroutines.launch

class AccountDetailsFragment : BaseAccountDetailsFragment(AccountStringIds.accountDetails) {

    /**
     * Must be set before onViewCreated, because the bound reference
     * navigator::toIbanAccountDetails reads this property when the listeners are bound, not when
     * the button is clicked.
     */
    lateinit var navigator: AccountNavigator

    lateinit var bottomSheetAlerter: BottomSheetAlerter

    private val binding by FragmentViewBindingDelegate(FragmentAccountDetailsBinding::class.java, this)

    private val viewModel: AccountDetailsViewModel by viewModels()

    /**
     * @param text The text to display on the bottom sheet.
     */
    private fun showConfirmationBottomSheet(text: TextResource.IdTextResource) {
        // The confirm action is wired to viewModel::cancelAccount, so cancellation needs the
        // user's confirmation; no callback is passed for the dismiss action.
        bottomSheetAlerter.showInfo(
            TextResource.IdTextResource(ResourceIds.confirmationTitle),
            text,
            TextResource.IdTextResource(ResourceIds.confirmAction),
            viewModel::cancelAccount,
            TextResource.IdTextResource(ResourceIds.dismissAction)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewStates = viewModel.viewData
        val viewBinding = binding
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // no state is bound while the view is stopped.
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStates.collect { viewBinding.bindViewData(it) }
            }
        }

        val events = viewModel.events
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            // Events are collected the same way, so none is handled while the view is stopped.
            eventOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    dispatchEvent(
                        it,
                        this@AccountDetailsFragment::showConfirmationBottomSheet,
                        this@AccountDetailsFragment::showInfoScreen,
                        this@AccountDetailsFragment::navigateToLandingPage,
                        this@AccountDetailsFragment::showErrorScreen
                    )
                }
            }
        }

        binding.bindClickListeners(
            {
                // The view model is told of the click first, then the PIN change flow is opened.
                viewModel.onUpgradeClicked()
                navigator.onChangePin()
            },
            this::navigateToHelp,
            navigator::toIbanAccountDetails,
            viewModel::checkCancellableStatus
        )
    }
}
