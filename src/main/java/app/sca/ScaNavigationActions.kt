/*
 * Declares the navigation steps of the authentication flow. Each method returns a function that is
 * run later against a NavController, so building an action does not navigate by itself.
 */
package app.sca

import androidx.navigation.NavController
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.authentication.MfaOtpChallenge

interface ScaNavigationActions {

    fun navigateToScaCompletion(): (NavController) -> Unit

    fun navigateToScaResult(result: AuthenticationResult): (NavController) -> Unit

    fun navigateToScaChallenge(
        mfaToken: String,
        challenge: MfaOtpChallenge,
    ): (NavController) -> Unit

    fun navigateToScaVerification(mfaToken: String): (NavController) -> Unit

    /**
     * isSetupMandatory and phoneNumber carry the same values that
     * StrongCustomerAuthenticationSetupData exposes.
     */
    fun navigateToScaSetup(
        mfaToken: String,
        isSetupMandatory: Boolean,
        phoneNumber: String
    ): (NavController) -> Unit

    /**
     * error may be null.
     */
    fun navigateToScaError(error: Throwable?): (NavController) -> Unit

    /**
     * The parameters match the fields of StrongCustomerAuthenticationChallengeData;
     * verificationData defaults to null because that field may be absent.
     */
    fun strongCustomerAuthenticationChallenge(
        mfaToken: String,
        deviceName: String,
        phoneNumber: String,
        verificationData: Map<String, Any>? = null,
    ): (NavController) -> Unit
}
