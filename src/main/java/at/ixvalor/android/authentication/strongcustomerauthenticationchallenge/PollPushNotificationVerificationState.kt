/*
 * Defines the screen state and the steps the polling view model emits. Each step carries one of
 * two fixed states, WAITING or PENDING. When attached to the fragment, a step renders that state
 * and may then trigger one action: show device info, navigate, or send the SMS challenge.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge

import at.ixvalor.android.core.common.authentication.AuthenticationResult
import result.mapping.FragmentValue

/**
 * What the polling screen shows: the loading overlay while a request of the user runs, the content
 * (device and phone number) otherwise.
 */
data class PollPushNotificationVerificationState(
    val isPending: Boolean,
    val isVisible: Boolean,
) {
    /**
     * One step for the screen: every step renders its state, some then act on the fragment.
     */
    open class UiStep(state: PollPushNotificationVerificationState) :
        FragmentValue<PollPushNotificationVerificationStatusFragment, PollPushNotificationVerificationState>(state) {
        /**
         * Subclasses call super first, so render(value) always runs before their own fragment
         * action.
         */
        override fun onAttached(fragment: PollPushNotificationVerificationStatusFragment) {
            super.onAttached(fragment)
            fragment.render(value)
        }
    }

    /**
     * First step on each subscription: WAITING shows the content without the overlay, then fills
     * in device name and phone number.
     */
    class DeviceInfo(private val deviceName: String, private val phoneNumber: String) : UiStep(WAITING) {
        override fun onAttached(fragment: PollPushNotificationVerificationStatusFragment) {
            super.onAttached(fragment)
            fragment.showDeviceInfo(deviceName, phoneNumber)
        }
    }

    /**
     * No action; it only turns on the overlay and is emitted at the start of an SMS request.
     */
    class Loading : UiStep(PENDING)

    /**
     * Keeps PENDING, so the overlay stays up while the fragment navigates to the result.
     */
    class Authenticated(private val result: AuthenticationResult) : UiStep(PENDING) {
        override fun onAttached(fragment: PollPushNotificationVerificationStatusFragment) {
            super.onAttached(fragment)
            fragment.navigateToResult(result)
        }
    }

    /**
     * Drops back to WAITING before navigating to the error, so the overlay is cleared.
     */
    class Failed(private val error: Throwable) : UiStep(WAITING) {
        override fun onAttached(fragment: PollPushNotificationVerificationStatusFragment) {
            super.onAttached(fragment)
            fragment.navigateToError(error)
        }
    }

    /**
     * The SMS call finished; the overlay is cleared and the fragment sends the SMS challenge.
     */
    class SmsRequested : UiStep(WAITING) {
        override fun onAttached(fragment: PollPushNotificationVerificationStatusFragment) {
            super.onAttached(fragment)
            fragment.sendSmsChallenge()
        }
    }

    /**
     * Carries the MFA token from ActivationTokenHolder into the OTP navigation.
     */
    class RestartSetup(private val mfaToken: String) : UiStep(WAITING) {
        override fun onAttached(fragment: PollPushNotificationVerificationStatusFragment) {
            super.onAttached(fragment)
            fragment.navigateToOtp(mfaToken)
        }
    }

    /**
     * The two states differ only in isPending; isVisible is true in both, so no step hides the
     * screen.
     */
    companion object {
        val WAITING = PollPushNotificationVerificationState(isPending = false, isVisible = true)
        val PENDING = PollPushNotificationVerificationState(isPending = true, isVisible = true)
    }
}
