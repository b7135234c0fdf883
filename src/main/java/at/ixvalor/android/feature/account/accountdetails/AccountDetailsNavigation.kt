/*
 * Navigation helpers for AccountDetailsFragment. The three public functions at the bottom just
 * forward to private extensions. Two of those extensions open fixed routes. The other two build a
 * PscStatusFragment.Args that closes by popping the back stack. They serialize it to JSON, trim
 * any surrounding quote, URL-encode the result and put it in place of the status route's argument
 * placeholder. The error and info screens differ only in status type, header, message and button
 * text.
 */
package at.ixvalor.android.feature.account.accountdetails

import android.net.Uri
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.account.AccountNavigation
import kotlinx.serialization.json.Json
import resources.StringIds

/**
 * Opens the personal details route. navigateToHelp forwards here.
 */
private fun AccountDetailsFragment.navigateToSupport() {
    navigateToRoute(AccountNavigation.personalDetailsRoute.fullRoute)
}

/**
 * Opens the account-deletion success route. navigateToLandingPage forwards here.
 */
private fun AccountDetailsFragment.navigateToFirstPage() {
    navigateToRoute(AccountNavigation.accountDeletionSuccessRoute.fullRoute)
}


/**
 * Shows an error status screen whose message comes from toErrorText on the throwable.
 */
private fun AccountDetailsFragment.showErrorStatus(throwable: Throwable) {
    val route = AccountNavigation.statusRoute
    val status = PscStatusFragment.Args(
        statusType = StatusView.StatusType.ERROR,
        headerStringRes = StringIds.account_account_details_cancellation_check_error_header,
        messageTextResource = throwable.toErrorText(),
        buttonTextResource = StringIds.purchase_common_button_label_ok,
        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
    )
    // Fails with IllegalArgumentException when the route has no argument name, since the replace
    // below would otherwise look for a "{null}" placeholder.
    requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
    // The status is passed as URL-encoded JSON in place of the route's argument placeholder.
    val encodedStatus = Uri.encode(
        Json.encodeToString(PscStatusFragment.Args.serializer(), status).removePrefix("\"").removeSuffix("\""),
    )
    // Every occurrence of "{name}" in the full route is replaced by the encoded status.
    navigateToRoute(route.fullRoute.replace("{${route.argumentName}}", encodedStatus))
}


/**
 * Shows an info status screen with the given text under the general-information header.
 */
fun AccountDetailsFragment.showInfoScreen(infoText: TextResource.IdTextResource) {
    val route = AccountNavigation.statusRoute
    val status = PscStatusFragment.Args(
        statusType = StatusView.StatusType.INFO,
        headerStringRes = StringIds.general_information,
        messageTextResource = infoText,
        buttonTextResource = StringIds.info_status_close_button_label,
        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
    )
    requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
    // The status is passed as URL-encoded JSON in place of the route's argument placeholder.
    val encodedStatus = Uri.encode(
        Json.encodeToString(PscStatusFragment.Args.serializer(), status).removePrefix("\"").removeSuffix("\""),
    )
    navigateToRoute(route.fullRoute.replace("{${route.argumentName}}", encodedStatus))
}

fun AccountDetailsFragment.navigateToHelp() = navigateToSupport()
fun AccountDetailsFragment.navigateToLandingPage() = navigateToFirstPage()
fun AccountDetailsFragment.showErrorScreen(throwable: Throwable) = showErrorStatus(throwable)
