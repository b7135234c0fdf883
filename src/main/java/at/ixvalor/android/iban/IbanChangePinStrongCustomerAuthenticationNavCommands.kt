/*
 * Handles a failed strong-customer-authentication step in the debit card PIN change flow. It
 * returns a navigation action that first writes a false authentication result into the saved state
 * of the change-PIN back stack entry. It then serializes error status arguments into the status
 * route and navigates there, popping the back stack up to the change-PIN entry. The result is
 * stored before navigating, so it is already in place when that entry is shown again.
 */
package at.ixvalor.android.iban

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardChangePinNavigation
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds

object IbanChangePinStrongCustomerAuthenticationNavCommands : IbanStrongCustomerAuthenticationNavCommands(
    callbackRoute = IbanDebitCardChangePinNavigation.changePinRoute,
    routes = IbanDebitCardChangePinNavigation.changePinDestination
) {

    /**
     * Nothing runs until the caller invokes the returned lambda on a NavController.
     * getBackStackEntry throws IllegalArgumentException if the change-PIN route is not on the back
     * stack, so this must only be used while that flow is open.
     */
    override fun navigateToScaError(error: Throwable?): NavController.() -> Unit = {
        getBackStackEntry(callbackRoute.fullRoute)
            .savedStateHandle["key_result_authentication_successful"] = false
        val startRoute = routes.statusRoute
        val args = PscStatusFragment.Args(
            statusType = StatusView.StatusType.ERROR,
            headerStringRes = ResourceIds.errorStatusTitle,
            messageTextResource = error.toErrorText(),
            buttonTextResource = ResourceIds.errorStatusButton,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
        )
        requireNotNull(startRoute.argumentName) { "Required value '${startRoute.argumentName}' was null." }
        // The serialized args replace the route's "{argument}" placeholder, without surrounding quotes
        val encodedArgs = Uri.encode(
            Json.encodeToString(args).removePrefix("\"").removeSuffix("\"")
        )
        navigate(
            startRoute.fullRoute.replace("{${startRoute.argumentName}}", encodedArgs),
            navOptions {
                // errorInclusive decides whether the change-PIN entry itself is removed. When it
                // is false, the entry stays directly below the error screen and keeps the false
                // result in its saved state.
                popUpTo(callbackRoute.fullRoute) {
                    inclusive = errorInclusive
                }
            },
        )
    }
}
