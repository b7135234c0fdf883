/*
 * Holds the checkout fragment's navigation actions as extension functions. Success and order-start
 * navigation branch on the parent navigation graph, so one screen serves both the order flow and
 * the plan upgrade flow, and any other parent throws. Success navigation serialises the
 * status-screen arguments to JSON, URL-encodes them into the route placeholder and clears the
 * owning flow from the back stack.
 */
package at.ixvalor.android.feature.iban.checkout

import android.net.Uri
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.navigation.getParentNavGraph
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation
import at.ixvalor.android.feature.iban.topup.IbanTopUpNavigation
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds

internal fun CheckoutFragment.navigateToStartDestination() {
    val controller = findNavController()
    // Treats the current graph's start destination as top-level and lets NavigationUI move up one
    // level.
    NavigationUI.navigateUp(controller, AppBarConfiguration.Builder(controller.graph).build())
}

internal fun CheckoutFragment.navigateToCheckoutSuccess() {
    when (getParentNavGraph()) {
        IbanOrderNavigation.rootRoute.fullRoute -> navigateToOrderSuccess(this)
        IbanMyPlanNavigation.rootRoute.fullRoute -> navigateToUpgradeSuccess(this)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Opens a success status screen for a new order, and its close button pops the back stack.
 */
private fun navigateToOrderSuccess(fragment: CheckoutFragment) {
    val route = IbanOrderNavigation.activationSuccessRoute
    val args = PscStatusFragment.Args(
        statusType = StatusView.StatusType.SUCCESS,
        headerStringRes = ResourceIds.ibanOrderSuccessTitle,
        messageStringRes = ResourceIds.ibanOrderSuccessDescription,
        buttonTextResource = ResourceIds.ibanOrderSuccessButton,
        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
    )
    // Fails with IllegalArgumentException before the route is built if the route declares no
    // argument name.
    requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
    // Strips at most one double quote from each end, so a value serialised as a JSON string is
    // passed without its quotes.
    val argsJson = Json.encodeToString<PscStatusFragment.Args>(args).removePrefix("\"").removeSuffix("\"")
    fragment.navigateToRoute(
        route = route.fullRoute.replace("{${route.argumentName}}", Uri.encode(argsJson)),
        navOptions = navOptions {
            popUpTo(IbanOrderNavigation.rootRoute.fullRoute) {
                // The inclusive pop removes the whole order graph, so going back from the success
                // screen cannot reach checkout again.
                inclusive = true
            }
        },
    )
}

/**
 * Takes the same steps as the order success path, with upgrade texts, and clears the plan graph
 * instead.
 */
private fun navigateToUpgradeSuccess(fragment: CheckoutFragment) {
    val route = IbanMyPlanNavigation.upgradeSuccessRoute
    val args = PscStatusFragment.Args(
        statusType = StatusView.StatusType.SUCCESS,
        headerStringRes = ResourceIds.ibanUpgradeSuccessTitle,
        messageStringRes = ResourceIds.ibanUpgradeSuccessDescription,
        buttonTextResource = ResourceIds.ibanUpgradeSuccessButton,
        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
    )
    requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
    val argsJson = Json.encodeToString<PscStatusFragment.Args>(args).removePrefix("\"").removeSuffix("\"")
    fragment.navigateToRoute(
        route = route.fullRoute.replace("{${route.argumentName}}", Uri.encode(argsJson)),
        navOptions = navOptions {
            popUpTo(IbanMyPlanNavigation.rootRoute.fullRoute) {
                inclusive = true
            }
        },
    )
}

internal fun CheckoutFragment.navigateToTopUp() {
    navigateToRoute(IbanTopUpNavigation.rootRoute)
}

internal fun CheckoutFragment.navigateToOrderStart() {
    when (getParentNavGraph()) {
        // In the order flow, goes to the order navigation's pinTopUpRoute.
        IbanOrderNavigation.rootRoute.fullRoute -> navigateToRoute(IbanOrderNavigation.pinTopUpRoute)
        IbanMyPlanNavigation.rootRoute.fullRoute -> TODO()
        else -> throw NoWhenBranchMatchedException()
    }
}
