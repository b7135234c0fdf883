/*
 * Runs a setup screen as a loop: the restored saved state and button clicks are merged into one
 * stream of SetupAction values sent to the view model, and each state the view model emits is
 * rendered by handing it this fragment. Both subscriptions are made in onViewCreated and held in
 * one CompositeSubscription that is cleared in onDestroyView, so they last only as long as the
 * view. The public methods toggle the loading overlay and cancel button, or navigate to the
 * result, error or device challenge screens. viewModel and navCommands are lateinit and must be
 * assigned before the view is created.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.R
import result.mapping.BooleanFlag
import result.mapping.FragmentValue
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.databinding.FragmentStrongCustomerAuthenticationSetupBinding
import app.view.click.ViewClickObservable
import com.bugsnag.android.Bugsnag
import rx.subscriptions.CompositeSubscription
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import logging.Logger
import app.sca.ScaNavigationActions
import rx.Observable
import app.ui.fragment.ToolbarFragment

class SetupFragment: ToolbarFragment(R.layout.fragment_strong_customer_authentication_setup) {

    lateinit var viewModel: SetupViewModel
    lateinit var util: ErrorMessageFormatter
    lateinit var navCommands: ScaNavigationActions
    /**
     * Cleared rather than unsubscribed in onDestroyView, so the same container stays usable when
     * the view is created again.
     */
    private val disposables = CompositeSubscription()

    private val binding by FragmentViewBindingDelegate(FragmentStrongCustomerAuthenticationSetupBinding::class.java, this)

    // Emits the initial action derived from the saved state (null on first creation).
    private fun restoreEvents(savedInstanceState: Bundle?): Observable<SetupAction> {
        return Observable.just(BundlePresence.fromBundle(savedInstanceState))
    }

    /**
     * The restore value is emitted synchronously when subscribed, so it always reaches the view
     * model before any click action.
     */
    private fun mergeEvents(savedInstanceState: Bundle?): Observable<SetupAction> {
        return Observable.merge(
            restoreEvents(savedInstanceState),
            proceedEvents(),
            cancelEvents()
        )
    }

    private fun proceedEvents(): Observable<SetupAction> {
        return ViewClickObservable.clicks(binding.secondaryButton)
            .map {
                // Each tap reads the fragment arguments again, so repeated taps produce fresh
                // actions from the same arguments.
                ProceedSetupInput.fromBundle(arguments)
            }
    }

    private fun cancelEvents(): Observable<SetupAction> {
        return ViewClickObservable.clicks(binding.primaryButton)
            .map {
                CancelSetupInput.fromBundle(arguments)
            }
    }

    private fun render(model: FragmentValue<SetupFragment, BooleanFlag>) {
        model.onAttached(this)
    }

    fun navigateToResult(result: AuthenticationResult) = navCommands
        .navigateToScaResult(result)
        .invoke(findNavController())

    fun onAuthenticationError(error: Throwable) {
        Logger.i(error)
        Bugsnag.notify(error)
        navCommands.navigateToScaError(error)
            .invoke(findNavController())
    }

    // The cancel button is hidden when the setup cannot be skipped.
    fun applySetupMandatory(setupMandatory: Boolean) {
        binding.primaryButton.isGone = setupMandatory
    }

    fun navigateToDeviceSetup(mfaToken: String, deviceName: String) {
        // requireArguments throws if the fragment has no arguments, unlike the click handlers,
        // which pass the nullable arguments on.
        val phoneNumber = SetupFragmentArgs.fromBundle(requireArguments()).args.phoneNumber
        navCommands.strongCustomerAuthenticationChallenge(mfaToken, deviceName, phoneNumber)
            .invoke(findNavController())
    }

    fun applyUiState(model: BooleanFlag) {
        // GONE also removes the overlay from layout, so it takes no space while hidden.
        binding.loadingOverlay.visibility = if (model.value) View.VISIBLE else View.GONE
    }

    @Serializable
    @Keep
    @Parcelize
    data class Args(
        val mfaToken: String,
        val setupMandatory: Boolean,
        val phoneNumber: String
    ): Parcelable

    override fun onDestroyView() {
        // Subscriptions tied to the binding's buttons stop before the view is torn down.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsHelper.applyMarginInsets(binding.toolbar, false, true, false, false)
        disposables.add(
            viewModel.states
                .subscribe(::render)
        )
        // Subscribed after the states stream, so the state produced by the synchronous restore
        // action already has a renderer.
        disposables.add(
            mergeEvents(savedInstanceState)
                .subscribe(viewModel.actions())
        )
    }
}
