/*
 * Turns taps on three option cards into view-model calls, and turns the view model's navigation
 * events into a route to the terminate-card screen. Two flows are collected only while the view is
 * at least STARTED. The view state decides whether the third option is shown, and the event flow
 * carries the terminate-card arguments. Those arguments are serialized to JSON, URL-encoded and
 * put in place of the route's argument placeholder, so the target screen reads them from the route
 * string.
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
import app.iban.binding.CardsContentBinding
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.iban.R
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardReportIssueNavigation
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Lets the user say whether the card was lost, stolen or damaged (damaged only for physical cards)
 * and opens the terminate-card screen for that reason.
 */
class ReportCardIssueFragment : ReportCardIssueFragmentBase(R.layout.fragment_report_card_issue) {

    private val binding by FragmentViewBindingDelegate(CardsContentBinding::class.java, this)
    private val viewModel by viewModels<ReportCardIssueViewModel>()

    /**
     * Being both serializable and parcelable, Args can travel as JSON inside a route or as a
     * parcel in a Bundle.
     */
    @Serializable
    @Keep
    @Parcelize
    data class Args(
        val cardId: String,
        val cardType: DebitCardsDetailsService.CardsResponse.CardType,
    ) : Parcelable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each option only forwards the tap. The arguments for the next screen arrive later,
        // through the events flow.
        binding.firstCard.setDebouncedClickListener { viewModel.onCardLostClick() }
        binding.secondCard.setDebouncedClickListener { viewModel.onCardStolenClick() }
        binding.thirdCard.setDebouncedClickListener { viewModel.onCardDamagedClick() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state collector gets its own child coroutine because collect suspends until
                // the flow ends. Without launch, the event collection on the next line would never
                // start.
                launch { viewModel.viewState.collect { binding.thirdCard.isVisible = it.isPhysical } }
                viewModel.events.collect { event ->
                    when (event) {
                        is ReportCardIssueViewModel.NavigationEvent.NavigateToTerminateCard -> {
                            val route = IbanDebitCardReportIssueNavigation.lostStolenCardRoute
                            // Uri.encode escapes characters such as "/", "{" and quotes in the
                            // JSON, so the whole argument fits into the route without changing how
                            // the route is matched.
                            val encodedArgs = Uri.encode(Json.encodeToString(TerminateCardFragment.Args.serializer(), event.args))
                            navigateToRoute(route.fullRoute.replace("{${route.argumentName}}", encodedArgs))
                        }
                    }
                }
            }
        }
    }
}
