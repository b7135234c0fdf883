/*
 * Opens the shared status screen with a new-device error message. The status settings are
 * serialized to JSON and put into the status route. The back stack is trimmed so that leaving the
 * screen returns to trusted devices.
 */
package at.ixvalor.android.feature.account.security.trusteddevices.newdevice

import android.net.Uri

import androidx.navigation.NavController
import androidx.navigation.navOptions

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.account.AccountNavigation

import app.resources2.ResourceIds

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun NavController.navigateToErrorScreen() {
    val args = PscStatusFragment.Args(
        statusType = StatusView.StatusType.ERROR,
        headerStringRes = ResourceIds.errorTitle,
        messageTextResource = TextResource.IdTextResource(ResourceIds.newDeviceErrorMessage),
        buttonTextResource = ResourceIds.errorButtonText,
        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
    )
    val destination = AccountNavigation.statusRoute
    // This fails with IllegalArgumentException when the route has no argument name, because there
    // would be no placeholder to fill.
    require(destination.argumentName != null) {
        "Required value '${destination.argumentName}' was null."
    }
    // The serialized args replace the "{argumentName}" placeholder of the route
    val encodedArgs: String = Uri.encode(
        Json.encodeToString(args).removePrefix("\"").removeSuffix("\"")
    )
    // Uri.encode has escaped the JSON's braces, quotes and commas, so the filled route parses as
    // one argument value.
    navigate(
        destination.fullRoute.replace("{${destination.argumentName}}", encodedArgs),
        navOptions {
            // By default popUpTo keeps the trusted-devices entry and removes everything above it,
            // so POP_BACK_STACK returns there.
            popUpTo(AccountNavigation.trustedDevicesRoute.fullRoute)
        },
    )
}
