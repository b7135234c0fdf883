/*
 * Shows the account security and privacy screen, which has a biometrics switch, a payment
 * authorization switch, a gambling block toggle and links to other account pages. The view model
 * drives the screen through two flows: state values rebind the views, and one-off effects show
 * alerts, the biometric prompt or confirmation dialogs. A biometric prompt is built again on every
 * resume, and its results go back to the view model through an Rx subscription that is dropped on
 * pause. Deauthorization is confirmed in a separate route, which reports back through a fragment
 * result read in onCreate.
 */
package at.ixvalor.android.feature.account.security

import android.os.Bundle
import android.view.View
import app.text.Alerter
import app.resources2.ResourceIds
import app.text.showText
import at.ixvalor.android.core.common.format.TextResource
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.BiometricAuthenticationCallback
import at.ixvalor.android.core.common.biometrics.PscBiometricPrompt
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.feature.account.AccountLayoutIds
import at.ixvalor.android.feature.account.AccountNavigation
import at.ixvalor.android.feature.account.AccountNavigator
import at.ixvalor.android.feature.account.databinding.FragmentSecurityPrivacyBinding
import at.ixvalor.android.feature.account.security.SecurityPrivacyViewModel.ViewEffect
import at.ixvalor.android.feature.account.security.SecurityPrivacyViewModel.ViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

@AndroidEntryPoint
class SecurityPrivacyFragment : HiltSecurityPrivacyFragment(AccountLayoutIds.FRAGMENT_SECURITY_PRIVACY) {

    private val binding by FragmentViewBindingDelegate(FragmentSecurityPrivacyBinding::class.java, this)
    private val viewModel: SecurityPrivacyViewModel by viewModels()
    /**
     * Holds only the biometric result subscription; it is cleared in onPause and filled again in
     * onResume, so each resumed period has exactly one active subscription.
     */
    private val disposables = CompositeSubscription()

    @Inject
    lateinit var navigator: AccountNavigator

    @Inject
    lateinit var alerter: Alerter

    /**
     * Assigned in every onResume, so the ShowBiometricPrompt effect uses the prompt bound to the
     * current activity.
     */
    private lateinit var biometricPrompt: PscBiometricPrompt

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the result from the deauthorize route is delivered when this
        // fragment is active again. getBoolean returns false when the key is missing, so a
        // cancelled or empty result does nothing.
        setFragmentResultListener("key_deauthorize_dialog") { _, bundle ->
            val success = bundle.getBoolean("key_deauthorize_success")
            if (success) {
                viewModel.deauthorizeQuaraNex()
            }
        }
    }

    override fun onPause() {
        // clear() unsubscribes the prompt observer but keeps the container usable, which lets
        // onResume add a new subscription.
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onFragmentResume()

        // The previous prompt's subscription was cleared in onPause, so only this new instance
        // reports results to handleBiometricPromptResult.
        biometricPrompt = PscBiometricPrompt(requireActivity(), BiometricAuthenticationCallback())
        disposables.add(
            PscBiometricPrompt.observe(biometricPrompt)
                .subscribe(viewModel::handleBiometricPromptResult)
        )
    }

    private fun handleEvent(event: ViewEffect) {
        when (event) {
            is ViewEffect.ResolveError ->
                alerter.showError(event.throwable)

            is ViewEffect.BiometricsNotEnrolled -> {
                // The activity is captured now because the message callback runs later, when the
                // user acts on the alert.
                val context = requireActivity()
                alerter.showMessage(ResourceIds.BIOMETRICS_NOT_ENROLLED) {
                    openHelpPage(context, requireView())
                }
            }

            is ViewEffect.ShowBiometricPrompt ->
                biometricPrompt.startAuthentication(
                    createPromptInfo(),
                    BiometricPrompt.CryptoObject(event.cipher)
                )

            is ViewEffect.ShowErrorString ->
                alerter.showMessage(event.error)

            is ViewEffect.ShowError ->
                alerter.showText(TextResource.IdTextResource(event.errorIdRes))

            is ViewEffect.GooglePaymentDeauthorized ->
                alerter.showText(TextResource.IdTextResource(ResourceIds.GOOGLE_PAYMENT_DEAUTHORIZATION_SUCCESS))

            is ViewEffect.ShowEnableGamblingBlockPrompt ->
                showTimeoutDialog(event.hoursTimeout)

            is ViewEffect.ShowDisableGamblingBlockPrompt ->
                showDeauthorizeDialog(event.hoursTimeout)
        }
    }

    private fun bindState(viewState: ViewState) {
        binding.run {
            bindBiometricsState(viewState.biometricsPreferenceState)
            bindGooglePaymentState(viewState.googlePaymentPreferenceState)
            bindGamblingBlockState(viewState.gamblingBlockState)
            // The toggle listener is bound only when the state carries a timeout. The lambda
            // passes the switch state and that timeout on to the view model.
            viewState.gamblingBlockHours?.let { hours ->
                bindGamblingBlockToggle(hours) { checked, timeout ->
                    viewModel.onGamblingBlockSwitchToggled(checked, timeout)
                }
            }
            // A null summary leaves whatever description the third preference already shows.
            viewState.googlePaymentPreferenceSummary?.run { thirdPreference.setDescription(this) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collect state and effects while the view is at least started
        val viewStateFlow = viewModel.state
        val stateOwner = viewLifecycleOwner
        // repeatOnLifecycle cancels this collection at STOP and restarts it at START. The view
        // lifecycle owner keeps bindings from reaching a destroyed view.
        stateOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStateFlow.collect { bindState(it) }
            }
        }

        val viewEffectFlow = viewModel.effects
        val effectOwner = viewLifecycleOwner
        // Effects get their own coroutine because collect on the state flow never returns, so both
        // flows cannot be collected one after the other in one block.
        effectOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            effectOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewEffectFlow.collect { handleEvent(it) }
            }
        }

        binding.run {
            cvDataProtection.setDebouncedClickListener {
                navigator.onShowPrivacy()
            }

            cvTos.setDebouncedClickListener {
                navigator.onLogout()
            }

            cvDataPreferences.setDebouncedClickListener {
                navigator.onShowHistory()
            }

            cvTrustedDevices.setDebouncedClickListener {
                this@SecurityPrivacyFragment.navigateToRoute(
                    AccountNavigation.trustedDevicesRoute
                )
            }

            cvChangePassword.setDebouncedClickListener {
                this@SecurityPrivacyFragment.navigateToRoute(
                    AccountNavigation.changePasswordRoute
                )
            }

            // Every change of the biometrics switch, whether on or off, is passed straight to the
            // view model, which decides whether to show the prompt.
            secondPreference.binding.switchPreference.setOnCheckedChangeListener { _, checked ->
                viewModel.toggleBiometricsState(checked)
            }

            thirdPreference.binding.switchPreference.setOnCheckedChangeListener { _, checked ->
                thirdPreference.setPreferenceChecked(true)
                if (!checked) {
                    this@SecurityPrivacyFragment.navigateToRoute(
                        AccountNavigation.deauthorizeQuaraNexRoute
                    )
                }
            }
        }
    }

    /**
     * Sends the user to the system security settings so they can enroll biometrics.
     */
    private fun openHelpPage(context: FragmentActivity, view: View) {
        IntentHelper.openSecuritySettings(context)
    }

    /**
     * Creates a data used by the dialog
     */
    private fun createPromptInfo(): BiometricPrompt.PromptInfo {
        // BiometricPrompt requires negative button text when device credentials are not allowed,
        // so the builder always sets it here.
        return BiometricPrompt.PromptInfo.Builder()
            .setDescription(getText(ResourceIds.BIOMETRICS_DESCRIPTION))
            .setNegativeButtonText(getText(ResourceIds.BIOMETRICS_NEGATIVE_BUTTON))
            .setTitle(getText(ResourceIds.BIOMETRICS_TITLE))
            .build()
    }

    /**
     * The timeout is passed to the message as a string, so for example 24 fills the placeholder as
     * "24". The dismiss listener runs on every close, including after the positive button, and
     * puts the toggle back to checked until the next state binding.
     */
    private fun showDeauthorizeDialog(hoursTimeout: Int) {
        AlertDialog.Builder(requireActivity())
            .setTitle(ResourceIds.GB_DEAUTHORIZATION_DIALOG_TITLE)
            .setMessage(resources.getString(ResourceIds.GB_DEAUTHORIZATION_DIALOG_MESSAGE, hoursTimeout.toString()))
            .setPositiveButton(ResourceIds.BUTTON_DEAUTHORIZE) { _, _ -> viewModel.onGamblingBlockDisableConfirmed() }
            .setNegativeButton(ResourceIds.BUTTON_CANCEL_DEAUTHORIZATION) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { binding.viewGamblingBlock.setPreferenceChecked(true) }
            .show()
    }

    /**
     * Mirrors the deauthorize dialog, but confirming enables the block, and any dismissal puts the
     * toggle back to unchecked until the view model's state rebinds it.
     */
    private fun showTimeoutDialog(hoursTimeout: Int) {
        AlertDialog.Builder(requireActivity())
            .setTitle(ResourceIds.GB_TIMEOUT_DIALOG_TITLE)
            .setMessage(resources.getString(ResourceIds.GB_DEAUTHORIZATION_DIALOG_MESSAGE, hoursTimeout.toString()))
            .setPositiveButton(ResourceIds.BUTTON_DEAUTHORIZE) { _, _ -> viewModel.onGamblingBlockEnableConfirmed() }
            .setNegativeButton(ResourceIds.BUTTON_CANCEL_DEAUTHORIZATION) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { binding.viewGamblingBlock.setPreferenceChecked(false) }
            .show()
    }
}
