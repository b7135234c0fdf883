/*
 * Shows a debit card's PIN screen by feeding a view model's form data and one-shot events into a
 * loading-view binding. It also routes strong customer authentication challenge or setup events to
 * other screens through injected navigation actions. An authentication result left in the current
 * back stack entry's saved state is passed to the view model and then cleared. The view model is
 * built with a flag for whether the PIN route's entry already holds such a result, plus the card
 * id from the arguments. Init errors, a finished countdown and the activity pausing while this
 * fragment is resumed all navigate up.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.text.Alerter
import app.sca.ScaNavigationActions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.feature.iban.IbanLayouts
import app.iban.binding.IbanLoadingBinding
import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardViewPinNavGraph
import at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinViewModel.ViewPinEvent
import at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinViewModel.ViewPinEvent.CountdownFinished
import at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinViewModel.ViewPinEvent.InitCallError
import at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinViewModel.ViewPinEvent.StartProgressAnimation
import at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinViewModel.ViewPinEvent.StrongCustomerAuthenticationChallengeRequired
import at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinViewModel.ViewPinEvent.StrongCustomerAuthenticationSetupRequired
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DebitCardViewPinFragment : Hilt_DebitCardViewPinFragment(IbanLayouts.debitCardViewPin) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            val entry = findNavController().currentBackStackEntry
            // Throws when there is no current back stack entry; afterwards entry is smart-cast to
            // non-null, so the collector below can use it without checks.
            entry!!
            // filterNotNull drops both the initial null and the later reset to null, so only a
            // real true or false result reaches onAuthenticationSuccessful.
            val authenticationResultFlow = entry.savedStateHandle.getStateFlow<Boolean?>(
                key = "key_result_authentication_successful",
                initialValue = null,
            ).filterNotNull()

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and restarted when it
                // comes back, so the binding is never touched while the view is stopped.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    authenticationResultFlow.collect { result ->
                        onAuthenticationSuccessful(result)

                        // A StateFlow replays its latest value to each new collector. Resetting
                        // the key stops the same result from being handled again when collection
                        // restarts after the view returns to STARTED.
                        entry.savedStateHandle["key_result_authentication_successful"] = null
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    formData.collect { formData -> binding.bindViewState(formData) }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Events arrive through the same STARTED-bound collection, so navigation and
                    // alerts are only dispatched while the view is at least started.
                    events.collect { event -> dispatchEvent(event) }
                }
            }
        }
        tracker.onPinPageShown()
        binding.initViews()
    }

    private val binding by FragmentViewBindingDelegate(IbanLoadingBinding::class.java, this)

    @Inject
    lateinit var navCommands: ScaNavigationActions

    /**
     * The first factory argument is true whenever the PIN route's entry holds any non-null value
     * under the result key. card_id must be present in the arguments, or the !! throws while the
     * view model is created.
     */
    private val viewModel: DebitCardViewPinViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<DebitCardViewPinViewModel.ViewModelFactory> { factory ->
                factory.create(
                    findNavController().getBackStackEntry(
                        IbanDebitCardViewPinNavGraph.viewPinRoute.fullRoute,
                    ).savedStateHandle.get<Boolean>("key_result_authentication_successful") != null,
                    requireArguments().getString("card_id")!!,
                )
            }
        },
    )


    @Inject
    lateinit var pscAlerter: Alerter

    @Inject
    lateinit var tracker: CardDetailsTracker


    /**
     * Leaves the PIN screen when the hosting activity is paused.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // Pausing the activity, for example when the app goes to the background, leaves the PIN
        // screen.
        override fun onPause(owner: LifecycleOwner) {
            navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is added on resume and removed on pause, so it is attached only while this
        // fragment is resumed and is not registered twice across resume cycles.
        activity?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onPause() {
        super.onPause()
        activity?.lifecycle?.removeObserver(lifecycleObserver)
    }

    private fun dispatchEvent(event: ViewPinEvent) {
        when (event) {
            is StartProgressAnimation -> binding.startProgressAnimation(event.durationMillis)

            is InitCallError -> {
                pscAlerter.showError(event.error)
                // The alert is shown first, and then the screen is left, because there is no PIN
                // to display after a failed initial call.
                navigateUp()
            }

            is CountdownFinished -> navigateUp()
            is StrongCustomerAuthenticationChallengeRequired -> {
                val challenge = event.challengeData
                // The challenge fields build a navigation action, which is then run against this
                // fragment's own nav controller.
                navCommands.strongCustomerAuthenticationChallenge(
                    challenge.limitedJwt,
                    challenge.deviceName,
                    challenge.phoneNumber,
                    challenge.verificationData,
                ).invoke(findNavController())
            }

            is StrongCustomerAuthenticationSetupRequired -> {
                val setup = event.setupData
                // Setup uses the same pattern, passing the limited JWT, the setup-mandatory flag
                // and the phone number.
                navCommands.navigateToScaSetup(
                    setup.limitedJwt,
                    setup.setupMandatory,
                    setup.phoneNumber,
                ).invoke(findNavController())
            }
        }
    }
}
