/*
 * Shows the push-notification verification step of strong customer authentication, feeding user
 * clicks into a view model and reacting to its state. On resume it subscribes to viewModel.state,
 * calling onAttached(this) on each emitted object, and sends three merged click streams into
 * viewModel.events(). Both subscriptions sit in one CompositeSubscription that is cleared on
 * pause, so they live only between onResume and onPause. viewModel and navDirections are lateinit
 * and must be assigned before onResume. The public render, display and navigation methods are
 * never called from inside this class.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.authentication.MfaOtpChallenge
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setVisibleOrGone
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.databinding.FragmentStrongCustomerAuthenticationPollPushNotificationVerificationStatusBinding
import app.ui.fragment.ToolbarFragment
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.sca.ScaNavigationActions
import app.resources2.ResourceIds
import rx.Observable
import rx.subscriptions.CompositeSubscription
import com.jakewharton.rxbinding.view.clicks

class PollPushNotificationVerificationStatusFragment :
    ToolbarFragment(LayoutResources.poll_push_notification_verification_status) {

    /**
     * Supplies the Args instance read as navArgs.args for the switch flag and the mfaToken.
     */
    private val navArgs by navArgs<PollPushNotificationVerificationFragmentArgs>()

    lateinit var viewModel: PollPushNotificationVerificationViewModel

    lateinit var navDirections: ScaNavigationActions

    private val binding by FragmentViewBindingDelegate(
        FragmentStrongCustomerAuthenticationPollPushNotificationVerificationStatusBinding::class.java,
        this
    )
    /**
     * clear() rather than unsubscribe() is used on pause, which keeps the composite usable for the
     * next onResume.
     */
    private val disposables = CompositeSubscription()

    @Serializable
    @Parcelize
    @Keep
    data class Args(
        val mfaToken: String,
        val deviceName: String,
        val phoneNumber: String,
        val showRememberDeviceSwitch: Boolean
    ) : Parcelable

    override fun onResume() {
        super.onResume()
        disposables.add(
            viewModel.state.subscribe { ui -> ui.onAttached(this) },
        )
        // Each click becomes a token holder object, and all of them reach the view model through
        // the single Observer returned by events().
        disposables.add(mergedEvents().subscribe(viewModel.events()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyMarginInsets(binding.toolbar, false, true, false, false)
        with(binding.switchRememberDevice) {
            // The remember-device switch starts visible only when the navigation flag is true.
            setVisibleOrGone(navArgs.args.showRememberDeviceSwitch)
        }
        binding.tvMoreOptions.setDebouncedClickListener {
            updateRememberDeviceVisibility()
        }
    }

    /**
     * Toggles the visibility of every child of contentLayout on each "more options" click. The
     * remember-device child is forced to GONE whenever the flag is false, so toggling can never
     * reveal it. Example: with the flag false, a VISIBLE child becomes GONE and the switch stays
     * GONE; with the flag true, the switch flips like any other child.
     */
    private fun updateRememberDeviceVisibility() {
        val contentLayout = binding.contentLayout
        val childCount = contentLayout.childCount

        for (i in 0 until childCount) {
            val child = contentLayout.getChildAt(i)
            // hide remember device switch if the flag is false
            if (!navArgs.args.showRememberDeviceSwitch && child?.id == ViewIds.remember_device) {
                child.visibility = View.GONE
            } else {
                child.visibility = if (child.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }

    private fun mergedEvents(): Observable<Any> {
        return Observable.merge(
            fallbackSmsEvents(),
            rememberDeviceEvents(),
            restartSetupEvents()
        )
    }

    /**
     * Observable events triggered by pressing the fallback button
     */
    private fun fallbackSmsEvents(): Observable<MfaTokenHolder> {
        // The token holder is built from the fragment's arguments bundle at click time, not from
        // navArgs.
        return binding.detailText.clicks()
            .map { MfaTokenHolder.fromBundle(arguments) }
    }

    /**
     * Observable events triggered by pressing the remember device switch
     */
    private fun rememberDeviceEvents(): Observable<TokenWithTrustFlag> {
        return binding.switchRememberDevice.clicks()
            .map { TokenWithTrustFlag.fromBundleWithFlag(arguments, binding.switchRememberDevice.isChecked) }
    }

    /**
     * Observable events triggered by pressing the restart setup button
     */
    private fun restartSetupEvents(): Observable<ActivationTokenHolder> {
        return binding.subtitleText.clicks()
            .map { ActivationTokenHolder.fromBundle(arguments) }
    }

    /**
     * Navigate to result fragment of authentication
     *
     * @param result result that is navigated to
     */
    fun navigateToResult(result: AuthenticationResult) {
        // navigateToScaResult returns an action that is then applied to this fragment's
        // NavController; the navigate methods below follow the same pattern.
        navDirections.navigateToScaResult(result)(findNavController())
    }

    /**
     * Navigate to the error fragment
     *
     * @param error the error that occurred, if any
     */
    fun navigateToError(error: Throwable?) {
        navDirections.navigateToScaError(error)(findNavController())
    }

    fun showDeviceInfo(deviceName: String, phoneNumber: String) {
        binding.valueText.text = getString(ResourceIds.check_pn_title, deviceName)
        binding.detailText.text = getString(ResourceIds.reject_with_sms, phoneNumber)
    }

    fun sendSmsChallenge() {
        // Falls back to an SMS challenge using the mfaToken passed in the navigation arguments.
        navDirections.navigateToScaChallenge(
            navArgs.args.mfaToken,
            MfaOtpChallenge.SMS
        )(findNavController())
    }

    fun navigateToOtp(mfaToken: String) {
        navDirections.navigateToScaVerification(mfaToken)(findNavController())
    }

    fun render(model: PollPushNotificationVerificationState) {
        with(binding) {
            // A pending state shows the loading overlay, and content visibility follows isVisible
            // independently, so both can be visible at once.
            loadingOverlay.visibility = if (model.isPending) View.VISIBLE else View.GONE
            contentLayout.visibility = if (model.isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onPause() {
        // Subscriptions are cleared before super.onPause(), so no state or click events are
        // handled while the fragment is paused.
        disposables.clear()
        super.onPause()
    }
}
