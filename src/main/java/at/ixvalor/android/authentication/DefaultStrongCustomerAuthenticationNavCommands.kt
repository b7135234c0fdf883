/*
 * Builds the navigation steps of a strong customer authentication flow as functions that take a
 * NavController. Each override only captures its arguments and returns a lambda, so nothing
 * navigates until the caller invokes it on a controller of its choosing. The lambda turns typed
 * fragment args into a bundle and navigates to a fixed destination id. The error, setup, challenge
 * and polling steps first pop the back stack down to the authentication root, keeping the root
 * itself. Verification and the pushed follow-up screen keep the stack as it is, completion moves
 * up one level, and the result step navigates to whatever AuthenticationCallbacks builds.
 */
package at.ixvalor.android.authentication

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.sca.ScaNavigationActions
import at.ixvalor.android.ViewIds
import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment
import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragmentArgs
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationFragmentArgs
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragmentArgs
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragmentArgs
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.authentication.MfaOtpChallenge
import at.ixvalor.android.core.common.extensions.toBundle
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.PscStatusFragmentArgs
import at.ixvalor.android.core.ui.status.StatusView
import app.resources2.ResourceIds

/**
 * Stateless singleton, so the same returned lambdas can be invoked on any NavController.
 */
object DefaultStrongCustomerAuthenticationNavCommands : ScaNavigationActions {

    /**
     * Returns a constant true, which is passed into the polling screen's args as the fourth value.
     */
    fun isEnabled(): Boolean {
        return true
    }

    // Destination that every step of the flow pops back to before navigating on
    @IdRes
    fun getDestinationId() = ViewIds.authenticationRoot

    /**
     * Passes no NavOptions, so the restart confirmation is pushed on top of the current screen and
     * back returns to it.
     */
    override fun navigateToScaVerification(mfaToken: String): (NavController) -> Unit =
        { navController ->
            navController.navigate(
                ViewIds.restartSetupConfirmationDestination,
                RestartSetupConfirmationFragmentArgs.Builder(
                    RestartSetupConfirmationFragment.Args(
                        mfaToken
                    )
                ).build().toBundle()
            )
        }

    /**
     * A null error is still accepted and handed to toErrorText to pick the message; with popUpTo
     * inclusive false, a stack like root, setup, challenge becomes root, status.
     */
    override fun navigateToScaError(error: Throwable?): (NavController) -> Unit = { navController ->
        navController.navigate(
            ViewIds.statusDestination,
            PscStatusFragmentArgs.Builder(
                PscStatusFragment.Args(
                    statusType = StatusView.StatusType.ERROR,
                    headerStringRes = ResourceIds.errorHeader,
                    messageTextResource = error.toErrorText(),
                    buttonTextResource = ResourceIds.errorButton,
                    closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK
                )
            ).build().toBundle(),
            NavOptions.Builder().setPopUpTo(getDestinationId(), false).build()
        )
    }

    /**
     * Carries the token, the mandatory flag and the phone number unchanged into the setup screen's
     * args.
     */
    override fun navigateToScaSetup(
        mfaToken: String,
        isSetupMandatory: Boolean,
        phoneNumber: String
    ): (NavController) -> Unit = { navController ->
        navController.navigate(
            ViewIds.setupDestination,
            SetupFragmentArgs.SetupFragmentArgsBuilder(
                SetupFragment.Args(
                    mfaToken = mfaToken,
                    setupMandatory = isSetupMandatory,
                    phoneNumber = phoneNumber
                )
            ).build().toBundle(),
            NavOptions.Builder().setPopUpTo(getDestinationId(), false).build()
        )
    }

    /**
     * The challenge object is stored as the challenge type in the args, so the OTP screen receives
     * the same instance the caller passed.
     */
    override fun navigateToScaChallenge(
        mfaToken: String,
        challenge: MfaOtpChallenge
    ): (NavController) -> Unit = { navController ->
        navController.navigate(
            ViewIds.mfaOtpChallengeDestination,
            MfaOtpChallengeFragmentArgs.Builder(
                MfaOtpChallengeFragment.Args(
                    mfaToken = mfaToken,
                    mfaOtpChallengeType = challenge
                )
            ).build().toBundle(),
            NavOptions.Builder().setPopUpTo(getDestinationId(), false).build()
        )
    }

    /**
     * Builds no bundle and pops no stack; only the controller's own up navigation decides where
     * this lands.
     */
    override fun navigateToScaCompletion(): (NavController) -> Unit = { navController ->
        navController.navigateUp()
    }

    /**
     * Navigates with whatever AuthenticationCallbacks.create returns for the result, without extra
     * NavOptions.
     */
    override fun navigateToScaResult(result: AuthenticationResult): (NavController) -> Unit =
        { navController ->
            navController.navigate(AuthenticationCallbacks.create(result))
        }

    /**
     * Runs up to two navigations in order: the polling screen replaces everything above the root,
     * then, only when verificationData is non-null, a second screen is pushed on top of it.
     */
    override fun strongCustomerAuthenticationChallenge(
        mfaToken: String,
        deviceName: String,
        phoneNumber: String,
        verificationData: Map<String, Any>?
    ): (NavController) -> Unit = { navController ->
        navController.navigate(
            ViewIds.pollPushNotificationVerificationStatusDestination,
            PollPushNotificationVerificationFragmentArgs.PollArgsBuilder(
                PollPushNotificationVerificationStatusFragment.Args(
                    mfaToken,
                    deviceName,
                    phoneNumber,
                    isEnabled()
                )
            ).build().toBundle(),
            NavOptions.Builder().setPopUpTo(getDestinationId(), false).build()
        )
        // Hands already received verification data on to the next screen
        verificationData?.let {
            // No popUpTo here, so the polling screen stays beneath and back returns to it; the
            // receiving screen must read the same key.
            navController.navigate(
                ViewIds.pushNotificationVerificationDestination,
                bundleOf(
                    "at.ixvalor.android.key_extra_push_notification_verification" to
                            it.toBundle()
                )
            )
        }
    }
}
