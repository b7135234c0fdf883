/*
 * Screen for the biometric setup step, driven by a view model in both directions. On each resume
 * it builds a fresh PscBiometricPrompt and subscribes twice: UiModels from the view model are
 * rendered onto the fragment, and merged button clicks and prompt results go into
 * viewModel.events. onPause clears both subscriptions, so events flow only while the fragment is
 * resumed. The public methods let a UiModel act on the fragment: prompting with a cipher,
 * finishing the step, moving to the next step or showing an error.
 */
package at.ixvalor.android.authentication.biometrics.setup

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.navigation.fragment.findNavController
import app.biometric.BiometricAvailability
import databinding.FragmentSetupBiometricAuthenticationBinding
import app.ui.fragment.ToolbarFragment
import app.view.click.ViewClickObservable
import rx.subscriptions.CompositeSubscription
import resources.StringResources
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.ViewIds
import at.ixvalor.android.authentication.AuthenticationCallbacks
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.BiometricAuthenticationCallback
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.biometrics.PscBiometricPrompt
import at.ixvalor.android.core.common.extensions.navigateToDirections
import at.ixvalor.android.core.common.extensions.navigateToIdWithArgs
import at.ixvalor.android.core.common.extensions.interceptBackPress
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import javax.crypto.Cipher
import rx.Observable

class SetupBiometricAuthenticationFragment :
    ToolbarFragment(LayoutResources.fragment_setup_biometric_authentication) {

    /**
     * These lateinit fields must be assigned before onResume, because setupStreams and the event
     * mappers read them there.
     */
    lateinit var viewModel: SetupBiometricAuthenticationViewModel

    lateinit var biometricsInformationProvider: BiometricAvailability

    lateinit var alerter: BottomSheetAlerter

    /**
     * clear() unsubscribes the children but leaves the composite usable, so the same instance can
     * take new subscriptions on the next resume.
     */
    private val disposables: CompositeSubscription = CompositeSubscription()
    private val binding by FragmentViewBindingDelegate(FragmentSetupBiometricAuthenticationBinding::class.java, this)

    private lateinit var biometricPrompt: PscBiometricPrompt

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsHelper.applyMarginInsets(binding.toolbar, false, true, false, false)

        interceptBackPress()

        binding.btnSkip.setDebouncedClickListener {
            completeWithResult()
        }
    }

    override fun onResume() {
        super.onResume()
        // The prompt is rebuilt before setupStreams, because authenticationResultEvents observes
        // this exact instance and authenticateWithCipher starts it.
        biometricPrompt = PscBiometricPrompt(requireActivity(), BiometricAuthenticationCallback())
        setupStreams()
    }

    override fun onPause() {
        // Clearing before super stops clicks and prompt results from reaching the view model while
        // paused.
        disposables.clear()
        super.onPause()
    }

    private fun setupStreams() {
        disposables.add(viewModel.uiModels.subscribe { render(it) })
        disposables.add(mergeEvents().subscribe(viewModel.events))
    }

    private fun render(uiModel: UiModel) {
        // Activation stays disabled while a step is in progress, which blocks repeated taps from
        // starting overlapping setups.
        binding.btnActivate.isEnabled = uiModel.inProgress.not()
        uiModel.applyTo(this)
    }

    private fun mergeEvents(): Observable<SetupEvent> {
        return Observable.merge(
            activationEvents(),
            skipEvents(),
            authenticationResultEvents()
        )
    }

    private fun activationEvents(): Observable<SetupEvent> {
        // Availability is read from the provider at each tap, not once, so a change in device
        // state is picked up.
        return ViewClickObservable.clicks(binding.btnActivate)
            .map { SetupAvailabilityEvent.fromConfig(biometricsInformationProvider) }
    }

    private fun skipEvents(): Observable<SetupEvent> {
        return ViewClickObservable.clicks(binding.btnSkip)
            .map { BooleanSetupEvent(binding.switchView.isChecked) }
    }

    private fun authenticationResultEvents(): Observable<SetupEvent> {
        return PscBiometricPrompt.observe(biometricPrompt)
            .map {
                // Only SUCCEEDED yields the authenticated cipher. Every other result type becomes
                // an error event carrying its code and message.
                if (it.type == PscBiometricPrompt.BiometricPromptResult.Type.SUCCEEDED) {
                    CipherSetupEvent(it.cipher)
                } else {
                    SetupErrorEvent(it.errorCode, it.errorMessage)
                }
            }
    }

    fun authenticateWithCipher(cipher: Cipher) {
        // Wrapping the cipher in a CryptoObject means a successful prompt hands back a cipher
        // unlocked by the biometric check.
        biometricPrompt.startAuthentication(
            buildPromptInfo(),
            BiometricPrompt.CryptoObject(cipher)
        )
        val btnActivate = binding.btnActivate
        // Posting queues the re-enable behind work already queued on the main thread, so it lands
        // after a render that disabled the button.
        btnActivate.post {
            btnActivate.isEnabled = true
        }
    }

    private fun buildPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setDescription(getText(StringResources.temp_video_chooser_biometrics_description))
            .setNegativeButtonText(getText(StringResources.auth_withdrawal_biometrics))
            .setTitle(getText(StringResources.temp_video_chooser_biometrics_title))
            .build()
    }

    fun completeWithResult() {
        // The cast throws if the argument is missing.
        @Suppress("DEPRECATION")
        val result = requireArguments().getSerializable("authenticationResult") as AuthenticationResult
        // The result passed on has the setup-required flag cleared, which is the flag
        // BiometricNavigationMapper checks before routing here.
        navigateToDirections(
            AuthenticationCallbacks.create(
                result.newBuilder()
                    .setSetupBiometricAuthenticationRequired(false)
                    .build()
            )
        )
    }

    fun navigateToNextStep() {
        // The original arguments are forwarded unchanged, so the next screen also receives the
        // stored authenticationResult.
        navigateToIdWithArgs(ViewIds.action_biometric_setup_next, requireArguments())
    }

    fun renderErrorNoBiometrics() {
        // The sheet's primary button opens the device security settings.
        alerter.showError(
            message = TextResource.IdTextResource(StringResources.setup_biometrics_no_biometrics_description),
            primaryButtonTitle = TextResource.IdTextResource(StringResources.setup_biometrics_no_biometrics_button),
            primaryButtonAction = { IntentHelper.openSecuritySettings(requireActivity()) }
        )
    }
}
