/*
 * Shows a user's debit cards and turns each on-screen action into either a view model call or a
 * navigation to another screen, passing any argument as JSON inside the route. In onViewCreated
 * the binding callbacks are wired first. Then come listeners for the authentication result in the
 * back-stack saved state and the card activation fragment result. Last, view model state and
 * one-off events are collected on the view lifecycle, only while it is at least STARTED. onPause
 * and onResume bracket visibility by clearing card selections and refreshing the Google Pay
 * status.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import app.text.Alerter
import app.text.showText
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.copyToClipboard
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.feature.googlepay.inappverification.InAppVerificationNavigation
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import at.ixvalor.android.feature.googlepay.provisioning.CardProvisioningNavigation
import at.ixvalor.android.feature.googlepay.service.GooglePayProvisioningService.GooglePayProvisioningStatus
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.activatecard.IbanCardActivationNavigation
import app.iban.binding.WalletTokensBinding
import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsEvents
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardReportIssueNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardSecurityNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardTerminatedNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardsDetailsNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsViewModel.ViewModelEvent
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusFragment
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.ReportCardIssueFragment
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.TerminateCardFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.sca.ScaNavigationActions
import app.wallet.WalletAppLauncher

/**
 * The layout passed to the base class is the view that the binding delegate below binds to.
 */
class DebitCardsDetailsFragment : DebitCardsDetailsFragmentBase(IbanLayouts.fragment_iban_debit_cards_details) {

    // binding
    private val viewModel: DebitCardsDetailsViewModel by viewModels()
    /**
     * Resolved lazily against the fragment's view, so it is only touched from onViewCreated
     * onward.
     */
    private val binding by FragmentViewBindingDelegate(WalletTokensBinding::class.java, this)

    /**
     * Only used when the card security action is chosen.
     */
    @Inject
    lateinit var tracker: CardDetailsEvents

    //navigation
    @Inject
    lateinit var navCommands: ScaNavigationActions

    // components
    @Inject
    lateinit var bottomSheetAlerter: BottomSheetAlerter
    /**
     * Shows the short confirmations: block or unblock success and a successful card number copy.
     */
    @Inject
    lateinit var bannerAlerter: Alerter

    /**
     * Every collector started here is tied to viewLifecycleOwner, so it ends when the view is
     * destroyed rather than when the fragment is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize the DebitCardsDetails
        binding.initDebitCardsDetails(
            onPageChange = viewModel::onCardSelected,
            onBlockCardChanged = viewModel::onBlockCardChanged,
            onActivateCard = { cardId ->
                navigateToRoute(IbanCardActivationNavigation.rootRoute.routeWithArgument(String.serializer(), cardId))
            },
            onCardSecurity = { cardId ->
                tracker.onCardSecuritySelected()
                navigateToRoute(IbanDebitCardSecurityNavigation.rootRoute.routeWithArgument(String.serializer(), cardId))
            },
            onReportPhysicalCardIssue = { cardId, cardType ->
                navigateToRoute(
                    IbanDebitCardReportIssueNavigation.rootRoute.routeWithArgument(
                        ReportCardIssueFragment.Args.serializer(),
                        ReportCardIssueFragment.Args(cardId, cardType),
                    ),
                )
            },
            onReportVirtualCardIssue = { cardId, cardType ->
                navigateToRoute(
                    IbanDebitCardReportIssueNavigation.lostStolenCardRoute.routeWithArgument(
                        TerminateCardFragment.Args.serializer(),
                        TerminateCardFragment.Args(cardId, DebitCardsDetailsService.CardsResponse.CardStatus.LOST, cardType),
                    ),
                )
            },
            onReorderCardClick = {
                viewModel.onReorderCardClick()
            },
            onCopyCardNumber = viewModel::onCopyCardNumber,
            onShowCardDetails = viewModel::onToggleCardDetails,
            onAddToGoogleWallet = ::onAddToGoogleWalletClicked,
            onGooglePayProvisioning = { tokenInfo ->
                navigateToRoute(InAppVerificationNavigation.rootRoute.routeWithArgument(TokenInfo.serializer(), tokenInfo))
            },
        )

        // The non-null assertion throws if the controller has no current entry. The result is read
        // from this entry's saved state, and the null initial value is filtered out so only an
        // actual true or false reaches the view model.
        val backStackEntry = findNavController().currentBackStackEntry!!
        backStackEntry.savedStateHandle.getStateFlow<Boolean?>(
            key = "key_result_authentication_successful",
            initialValue = null,
        )
            .filterNotNull()
            .collectWithLifecycleScoped {
                viewModel.onAuthenticated(it)
                // The result is cleared once handled. repeatOnLifecycle re-collects the StateFlow
                // on every return to STARTED, and without clearing it would replay the same
                // authentication result.
                backStackEntry.savedStateHandle.set<Boolean?>(
                    key = "key_result_authentication_successful",
                    value = null,
                )
            }

        // set result listener for card activation fragment result
        setFragmentResultListener("key_iban_card_activation") { _, bundle ->
            viewModel.onCardActivated(bundle)
        }

        // The binding is read once here, and every emitted state is bound onto that same instance.
        val detailsBinding = binding
        viewModel.stateFlow.collectWithLifecycleScoped { viewState ->
            detailsBinding.bindViewState(viewState)
        }

        viewModel.eventFlow.collectWithLifecycleScoped { event ->
            handleEvents(event)
        }
    }
    /**
     * Turns each one-off view model event into exactly one UI effect: a banner, a navigation, a
     * clipboard write or an error sheet.
     */
    private fun handleEvents(event: ViewModelEvent) {
        when (event) {
            is ViewModelEvent.BlockOrUnblockSuccess -> bannerAlerter.showText(event.message)
            is ViewModelEvent.StrongCustomerAuthenticationChallengeRequired -> {
                val challenge = event.toChallenge
                // The call returns a navigation action that does nothing until it is invoked with
                // this fragment's nav controller.
                navCommands.strongCustomerAuthenticationChallenge(
                    mfaToken = challenge.limitedJwt,
                    deviceName = challenge.deviceName,
                    phoneNumber = challenge.phoneNumber,
                    verificationData = challenge.verificationData,
                ).invoke(findNavController())
            }

            is ViewModelEvent.StrongCustomerAuthenticationSetupRequired -> {
                val setup = event.toSetup
                navCommands.navigateToScaSetup(
                    mfaToken = setup.limitedJwt,
                    isSetupMandatory = setup.setupMandatory,
                    phoneNumber = setup.phoneNumber,
                ).invoke(findNavController())
            }
            is ViewModelEvent.NavigateToCardTerminatedStatus -> {
                // The terminated status screen receives the view model's prepared args as its
                // route argument.
                navigateToRoute(
                    IbanDebitCardTerminatedNavigation.rootRoute.routeWithArgument(
                        CardTerminatedStatusFragment.Args.serializer(),
                        event.navArgs,
                    ),
                    navOptions {
                        // Inclusive pop removes the card details destination itself, so Back from
                        // the terminated status screen does not return to a card that is no longer
                        // usable.
                        popUpTo(IbanDebitCardsDetailsNavigation.cardsDetailsRoute.fullRoute) {
                            inclusive = true
                        }
                    },
                )
            }
            is ViewModelEvent.CopyToClipboard -> {
                // The banner is shown only when the copy reports success; on false nothing is
                // shown.
                if (requireContext().copyToClipboard(event.cardNumber)) {
                    bannerAlerter.showText(event.message)
                }
            }
            is ViewModelEvent.ShowError -> bottomSheetAlerter.showThrowableError(event.error)
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops card selections whenever the screen leaves the foreground.
        viewModel.clearCardSelections()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the Google Pay state is re-read after returning from the Wallet
        // app, its store page or the provisioning flow.
        viewModel.updateGooglePay()
    }

    /**
     * A null status, and any status other than the three handled, does nothing.
     */
    private fun onAddToGoogleWalletClicked(cardId: String, googlePayProvisioningStatus: GooglePayProvisioningStatus?) {
        when (googlePayProvisioningStatus) {
            GooglePayProvisioningStatus.LAUNCH_DOWNLOAD_GOOGLE_WALLET_APP -> {
                startActivity(WalletAppLauncher.getInstallIntent())
            }

            GooglePayProvisioningStatus.LAUNCH_MANUAL_PROVISIONING -> {
                // If no launch intent is returned, the safe call skips startActivity and the tap
                // has no effect.
                requireContext()
                    .let { WalletAppLauncher.getLaunchIntent(context = it) }
                    ?.run { startActivity(this) }
            }

            GooglePayProvisioningStatus.LAUNCH_PUSH_PROVISIONING -> {
                // Push provisioning stays in-app and receives only the card id.
                navigateToRoute(
                    CardProvisioningNavigation.rootRoute.routeWithArgument(String.serializer(), cardId),
                )
            }

            else -> Unit
        }
    }

    // Fills the JSON-encoded, URI-escaped argument into the route's placeholder
    private fun <T> Route.routeWithArgument(serializer: KSerializer<T>, argument: T): String {
        // Throws IllegalArgumentException when the route declares no argument name; the message
        // then prints null.
        requireNotNull(argumentName) { "Required value '$argumentName' was null." }
        // Serializes the argument to JSON and strips one leading and one trailing quote, so plain
        // strings go in unquoted. For example, the string abc 1 becomes "abc 1" in JSON, then abc
        // 1, then abc%201 after Uri.encode. Object arguments start with a brace, so they keep
        // their whole JSON text and are only escaped.
        val encodedArgument = Uri.encode(
            Json.encodeToString(serializer, argument).removePrefix("\"").removeSuffix("\""),
        )
        // Replaces every occurrence of the braced placeholder. For example, a route
        // activate/{cardId} becomes activate/abc%201. If the placeholder is absent, the route
        // comes back unchanged.
        return fullRoute.replace("{$argumentName}", encodedArgument)
    }

    // Collects the flow while the view lifecycle is at least STARTED
    private fun <T> Flow<T>.collectWithLifecycleScoped(action: suspend (T) -> Unit) {
        // viewLifecycleOwner throws if read while no view exists, so this helper must only be
        // called between onViewCreated and onDestroyView.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted from scratch
            // on each return. For state flows this means the current value is delivered again,
            // which is why the authentication result above is cleared after use.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect { action(it) }
            }
        }
    }
}
