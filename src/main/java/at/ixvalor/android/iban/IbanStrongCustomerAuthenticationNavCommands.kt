/*
 * Builds navigation steps for a strong customer authentication flow, each returned as a lambda
 * that acts only when the caller runs it with a NavController. Forward steps open a status, setup,
 * OTP challenge, push polling, verification or restart-setup destination, and their arguments go
 * through addArgument, which JSON-encodes an Args object into the route's placeholder. Most
 * forward steps first pop the back stack down to callbackRoute, keeping that entry, so flow
 * screens replace one another instead of piling up. The result step writes a flag into the
 * callback entry's saved state and then pops back to it.
 */
package at.ixvalor.android.iban

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.resources2.ResourceIds
import app.sca.ScaNavigationActions
import app.sca.ScaRoutes
import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.authentication.MfaOtpChallenge
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * callbackRoute is the screen the flow returns to and the floor for every popUpTo, errorInclusive
 * decides whether the error screen also removes that screen, and routes supplies the route
 * templates. The class is open so subclasses can override isPushFallbackEnabled.
 */
open class IbanStrongCustomerAuthenticationNavCommands(
    protected val callbackRoute: Route,
    protected val errorInclusive: Boolean = false,
    protected val routes: ScaRoutes,
) : ScaNavigationActions {
    override fun navigateToScaError(
        error: Throwable?,
    ): (NavController) -> Unit =
        { navController ->
            with(navController) {
                // The message comes from error.toErrorText(), which receives the error even when
                // it is null.
                navigate(
                    route = routes.statusRoute
                        .addArgument(
                            args = PscStatusFragment.Args(
                                statusType = StatusView.StatusType.ERROR,
                                headerStringRes = ResourceIds.errorStatusTitle,
                                messageTextResource = error.toErrorText(),
                                buttonTextResource = ResourceIds.errorStatusButton,
                                closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
                            ),
                        ),
                    navOptions = navOptions {
                        popUpTo(
                            route = callbackRoute.fullRoute,
                        ) {
                            // When errorInclusive is true the callback screen is removed too, so
                            // the error screen sits directly on whatever was below it.
                            inclusive = errorInclusive
                        }
                    },
                )
            }
        }

    override fun navigateToScaSetup(
        mfaToken: String,
        isSetupMandatory: Boolean,
        phoneNumber: String,
    ): (NavController) -> Unit =
        { navController ->
            with(navController) {
                navigate(
                    route = routes.setupRoute
                        .addArgument(
                            args = SetupFragment.Args(
                                mfaToken = mfaToken,
                                setupMandatory = isSetupMandatory,
                                phoneNumber = phoneNumber,
                            ),
                        ),
                    navOptions = navOptions {
                        // Keeping the callback screen while removing everything above it means
                        // setup replaces any challenge or polling screen already open.
                        popUpTo(
                            route = callbackRoute.fullRoute,
                        ) {
                            inclusive = false
                        }
                    },
                )
            }
        }

    override fun navigateToScaChallenge(
        mfaToken: String,
        challenge: MfaOtpChallenge,
    ): (NavController) -> Unit =
        { navController ->
            with(navController) {
                navigate(
                    route = routes.mfaOtpChallengeRoute
                        .addArgument(
                            args = MfaOtpChallengeFragment.Args(
                                mfaToken = mfaToken,
                                mfaOtpChallengeType = challenge,
                            ),
                        ),
                    navOptions = navOptions {
                        popUpTo(
                            route = callbackRoute.fullRoute,
                        ) {
                            inclusive = false
                        }
                    },
                )
            }
        }

    override fun navigateToScaCompletion(): (NavController) -> Unit =
        { navController ->
            with(navController) {
                // Pops only the top destination and writes no result, unlike navigateToScaResult.
                popBackStack()
            }
        }

    /**
     * The flag is written before popping, while the callback entry is still on the stack;
     * getBackStackEntry throws IllegalArgumentException if that route is not on the back stack.
     */
    override fun navigateToScaResult(
        result: AuthenticationResult,
    ): (NavController) -> Unit =
        { navController ->
            with(navController) {
                // Save result to callback destination
                getBackStackEntry(callbackRoute.fullRoute)
                    .savedStateHandle["key_result_authentication_successful"] = true

                // Navigate back to callback destination
                popBackStack(
                    route = callbackRoute.fullRoute,
                    inclusive = false
                )
            }
        }

    /**
     * The polling screen is pushed first, so the verification screen opened on top of it returns
     * to polling when popped. When verificationData is null, polling stays on top.
     */
    override fun strongCustomerAuthenticationChallenge(
        mfaToken: String,
        deviceName: String,
        phoneNumber: String,
        verificationData: Map<String, Any>?,
    ): (NavController) -> Unit =
        { navController ->
            with(navController) {
                // Show polling screen
                navigate(
                    route = routes.pollPushNotificationRoute
                        .addArgument(
                            args = PollPushNotificationVerificationStatusFragment.Args(
                                mfaToken = mfaToken,
                                deviceName = deviceName,
                                phoneNumber = phoneNumber,
                                showRememberDeviceSwitch = isPushFallbackEnabled(),
                            ),
                        ),
                    navOptions = navOptions {
                        popUpTo(
                            route = callbackRoute.fullRoute,
                        ) {
                            inclusive = false
                        }
                    },
                )

                // Then open the verification route on top of the polling screen
                verificationData?.let {
                    // Treating the map as String to String makes the reified serializer for
                    // Map<String, String> apply, so every value must really be a String for
                    // encoding to succeed.
                    @Suppress("UNCHECKED_CAST")
                    navigate(
                        route = routes.verificationRoute.addArgument(
                            args = it as Map<String, String>,
                        ),
                    )
                }
            }
        }

    /**
     * Opens the restart-setup confirmation screen with the same popUpTo rule as the other forward
     * steps.
     */
    override fun navigateToScaVerification(
        mfaToken: String,
    ): (NavController) -> Unit =
        { navController ->
            with(navController) {
                navigate(
                    route = routes.restartSetupConfirmationRoute
                        .addArgument(
                            args = RestartSetupConfirmationFragment.Args(
                                mfaToken = mfaToken,
                            ),
                        ),
                    navOptions = navOptions {
                        popUpTo(
                            route = callbackRoute.fullRoute,
                        ) {
                            inclusive = false
                        }
                    },
                )
            }
        }

    /**
     * Controls the remember-device switch on the polling screen; it stays hidden unless a subclass
     * returns true.
     */
    open fun isPushFallbackEnabled(): Boolean = false
}

// Serializes the args as JSON and puts them into the route's argument placeholder.
private inline fun <reified T> Route.addArgument(args: T): String {
    // Throws IllegalArgumentException when the route has no argument name.
    requireNotNull(argumentName) { "Required value '$argumentName' was null." }
    // An Args object encodes to a JSON object such as {"a":"b"}, which has no surrounding quotes
    // to strip. Uri.encode then turns it into %7B%22a%22%3A%22b%22%7D, so the JSON fits into one
    // route segment.
    val encodedArgs = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
    // Every "{name}" occurrence is replaced, so "status/{args}" becomes "status/%7B…%7D". If the
    // placeholder is absent, fullRoute is returned unchanged.
    return fullRoute.replace("{$argumentName}", encodedArgs)
}
