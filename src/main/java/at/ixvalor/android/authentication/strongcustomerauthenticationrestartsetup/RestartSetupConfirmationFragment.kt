package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.authentication.MfaOtpChallenge
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.util.applyMarginInsets
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import app.ui.fragment.ToolbarFragment
import databinding.FragmentStrongCustomerAuthenticationRestartSetupConfirmationBinding
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.sca.ScaNavigationActions
import rx.Observable
import rx.subscriptions.CompositeSubscription
import com.jakewharton.rxbinding.view.clicks
import result.mapping.BooleanFlag
import result.mapping.FragmentValue

/**
 * Fragment that shows a confirmation and restart setup CTA's.
 */
class RestartSetupConfirmationFragment :
    ToolbarFragment(LayoutResources.fragment_strong_customer_authentication_restart_setup_confirmation) {

    @Inject lateinit var viewModel: RestartSetupConfirmationViewModel
    @Inject lateinit var bottomSheetAlerter: BottomSheetAlerter
    @Inject lateinit var navCommands: ScaNavigationActions

    private val binding: FragmentStrongCustomerAuthenticationRestartSetupConfirmationBinding by FragmentViewBindingDelegate(
        FragmentStrongCustomerAuthenticationRestartSetupConfirmationBinding::class.java,
        this,
    )
    private val disposeBag = CompositeSubscription()

    /**
     * The secondary button sends the confirm event, built from the fragment arguments at the time
     * of each click.
     */
    private fun confirmEvents() = binding.secondaryButton.clicks()
        .map { MfaTokenHolder.fromBundle(arguments) }

    /**
     * The primary button sends the cancel event, also built from the fragment arguments.
     */
    private fun cancelEvents() = binding.primaryButton.clicks()
        .map { MfaTokenArgs.fromBundle(arguments) }

    /**
     * Both click streams feed the single view model input in click order; the type is Any because
     * the two mapped values differ.
     */
    private fun allEvents(): Observable<Any> = Observable.merge(
        confirmEvents(),
        cancelEvents(),
    )

    override fun onPause() {
        // Cleared on every pause so the subscriptions added in onResume don't stack up over
        // repeated resumes, and no clicks or states are handled while the screen is paused.
        disposeBag.clear()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyMarginInsets(false, true, false, false)
    }

    override fun onResume() {
        super.onResume()
        // Streams are rebuilt on each resume because onPause drops them.
        setUpStreams()
    }

    private fun setUpStreams() {
        // Each emitted state applies itself to this fragment.
        disposeBag.add(
            viewModel.results
                .subscribe { state -> state.onAttached(this@RestartSetupConfirmationFragment) }
        )
        // Clicks reach the view model only between onResume and onPause.
        disposeBag.add(
            allEvents()
                .subscribe(viewModel.events)
        )
    }

    /**
     * Navigates back to the previous screen.
     */
    fun fragmentNavigateBack() {
        navigateUp()
    }

    /**
     * Shows an error.
     * @param cause The error cause.
     */
    fun fragmentShowError(cause: Throwable) {
        bottomSheetAlerter.showThrowableError(cause)
    }

    /**
     * Navigates to the e-mail OTP challenge with mfaToken as argument.
     *
     * @param mfaToken The mfaToken to be used for the challenge.
     */
    fun fragmentNavigateToEmailOtp(mfaToken: String) {
        // The navigation action is built first, then run against this fragment's NavController.
        navCommands.navigateToScaChallenge(
            mfaToken,
            MfaOtpChallenge.EMAIL,
        ).invoke(findNavController())
    }

    /**
     * Navigates to the phone setup with mfaToken as argument.
     *
     * @param mfaToken The mfaToken to be used for the setup.
     */
    fun fragmentNavigateToPhoneSetup(
        mfaToken: String,
        setupMandatory: Boolean,
        phoneNumber: String,
    ) {
        navCommands.navigateToScaSetup(
            mfaToken,
            setupMandatory,
            phoneNumber,
        ).invoke(findNavController())
    }

    /**
     * Sets visibility of the loading overlay.
     */
    fun fragmentSetLoadingVisibility(model: BooleanFlag) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        binding.loadingOverlay.visibility = if (model.value) View.VISIBLE else View.GONE
    }

    /**
     * Arguments for [RestartSetupConfirmationFragment].
     */
    @Serializable
    @Keep
    @Parcelize
    data class Args(val mfaToken: String) : Parcelable
}
