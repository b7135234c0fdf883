/*
 * Builds the six authentication routes under one parent destination id. Because this is a data
 * class, two instances with the same parent compare equal.
 */
package app.sca

import androidx.annotation.IdRes
import at.ixvalor.android.core.common.navigation.Route

data class ScaRoutes(@IdRes private val parent: Int) {

    /**
     * All routes are created when the object is constructed and stay fixed after that.
     */
    val setupRoute = Route(
        parent,
        "sca_setup",
        "args"
    )

    val restartSetupConfirmationRoute = Route(
        parent,
        "sca_restart_setup_confirmation",
        "args"
    )

    val mfaOtpChallengeRoute = Route(
        parent,
        "sca_mfa_otp_challenge_fragment",
        "args"
    )

    /**
     * Unlike every other route here, which passes "args", this one passes a fully qualified extra
     * key as its third value.
     */
    val verificationRoute = Route(
        parent,
        "sca_verification",
        "at.ixvalor.android.key_extra_push_notification_verification"
    )

    val statusRoute = Route(
        parent,
        "sca_status",
        "args"
    )

    val pollPushNotificationRoute = Route(
        parent,
        "sca_poll_push_notification_verification_status",
        "args"
    )
}
