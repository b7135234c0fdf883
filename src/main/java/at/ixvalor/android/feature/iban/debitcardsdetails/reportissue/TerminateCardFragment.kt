/*
 * Shows a screen for terminating a debit card and, once the view model reports the card as
 * terminated, navigates to the terminated-status route. A tap on the button asks
 * TerminateCardViewModel to terminate the card. The fragment collects the view model's viewState
 * while its view is at least STARTED and renders each state into the toolbar binding. Errors are
 * shown through the alerter and then cleared in the view model, so a later emission does not show
 * the same error again.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import app.iban.binding.ToolbarDisclaimerBinding
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardTerminatedNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardsDetailsNavigation
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class TerminateCardFragment : TerminateCardFragmentBase(IbanLayouts.fragment_terminate_card) {

    private val binding by FragmentViewBindingDelegate(ToolbarDisclaimerBinding::class.java, this)
    private val viewModel by viewModels<TerminateCardViewModel>()

    /**
     * Injected field; it is read only when a state carries an error, and reading it before
     * injection throws.
     */
    @Inject
    lateinit var alerter: BottomSheetAlerter

    /**
     * Holds the card id, status operation and card type, and can be written either as JSON or into
     * a Parcel.
     */
    @Serializable
    @Keep
    @Parcelize
    data class Args(
        val cardId: String,
        val cardStatusOperation: DebitCardsDetailsService.CardsResponse.CardStatus,
        val cardType: DebitCardsDetailsService.CardsResponse.CardType,
    ) : Parcelable

    private fun render(state: TerminateCardViewModel.ViewState) = with(binding) {
        state.title?.let {
            toolbar.title = it.formatTextResource(requireContext())
        }

        state.headerTitle?.let {
            subtitleText.setTextViewText(it)
        }

        loadingOverlay.isVisible = state.isLoading

        // A cardType that is neither PHYSICAL nor VIRTUAL hides both groups.
        groupOne.isVisible =
            state.cardType == DebitCardsDetailsService.CardsResponse.CardType.PHYSICAL
        groupTwo.isVisible =
            state.cardType == DebitCardsDetailsService.CardsResponse.CardType.VIRTUAL

        state.error?.let {
            alerter.showThrowableError(it)
            viewModel.clearError()
        }

        if (state.isCardTerminated) {
            with(IbanDebitCardTerminatedNavigation.rootRoute) {
                val args = state.navArgs
                // Throws IllegalArgumentException when the route declares no argument name, before
                // any navigation happens.
                requireNotNull(argumentName) { "Required value '$argumentName' was null." }
                // The route argument is the JSON of the args without its surrounding quotes, URI-encoded
                val encodedArgs = Uri.encode(
                    Json.encodeToString(CardTerminatedStatusFragment.Args.serializer().nullable, args)
                        .removePrefix("\"")
                        .removeSuffix("\"")
                )
                navigateToRoute(
                    route = fullRoute.replace(
                        oldValue = "{$argumentName}",
                        newValue = encodedArgs
                    ),
                    navOptions = navOptions {
                        // Pops the back stack down to the card details start route, which stays on
                        // the stack, so going back does not return to this screen.
                        popUpTo(IbanDebitCardsDetailsNavigation.startRoute.fullRoute)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setDebouncedClickListener { view ->
            viewModel.terminateCard()
        }

        val viewState = viewModel.viewState

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts when it starts again, so
            // render only runs while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState.collect { state -> render(state) }
            }
        }
    }
}
