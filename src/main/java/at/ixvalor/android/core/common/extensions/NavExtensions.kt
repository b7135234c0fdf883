package at.ixvalor.android.core.common.extensions

import android.app.Activity
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import at.ixvalor.android.core.common.navigation.Route

/**
 * Extension to retrieve a boolean result stored under [key] in the back stack entry's saved state.
 */
fun NavController.getPreviousBooleanResult(key: String): Boolean? = currentBackStackEntry!!.savedStateHandle.get(key) as Boolean?

fun NavController.getPreviousResultCanceled() = getPreviousBooleanResult("key_result_canceled")

/**
 * Extension to navigate to a Route.
 */
fun NavController.navigateToRoute(route: Route, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null) {
    navigate(route.fullRoute, navOptions, navigatorExtras)
}

/**
 * Pops the back stack up to [route], also removing it when [inclusive] is set.
 */
fun NavController.popUpToRoute(route: Route, inclusive: Boolean): Boolean = popBackStack(route.fullRoute, inclusive)

/**
 * Extension to read if a previously navigated from Route was canceled.
 */
fun NavController.readPreviousResultCanceled(): Boolean? = currentBackStackEntry?.savedStateHandle?.remove("key_result_canceled") as Boolean?

/**
 * Extension to read a string result stored under [key].
 */
fun NavController.getPreviousStringResult(key: String): String? = currentBackStackEntry?.savedStateHandle?.remove(key) as String?

/**
 * Extension to set a "canceled" flag on a back stack entry's saved state to indicate that the user has actively
 * canceled the navigation.
 * [destinationId] - Destination Id to retrieve the BackStackEntry from; without it the fallback entry is used.
 */
fun NavController.setResultCanceled(@IdRes destinationId: Int? = null) {
    // Without destinationId this uses previousBackStackEntry, which must not be null here or the !! throws.
    // getBackStackEntry throws IllegalArgumentException when that destination is not on the back
    // stack.
    val snapshotCurrentBsEntry = destinationId?.let { getBackStackEntry(it) } ?: previousBackStackEntry!!
    snapshotCurrentBsEntry.savedStateHandle["key_result_canceled"] = true
}

/**
 * Updates the back stack entry's saved state in order to set the result.
 */
fun NavController.setCurrentResult(key: String, result: String) {
    // Unlike setResultCanceled, this does nothing when previousBackStackEntry is null.
    previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * Extension function that finishes the activity on the graph's start destination and navigates up otherwise.
 */
fun NavController.navigateUpOrFinish(activity: Activity) {
    val destination = currentDestination

    // A null current destination counts as not being on the start destination, so navigateUp() runs
    // instead of finishing.
    if (destination != null && graph.startDestinationId == destination.id) {
        activity.finish()
    } else {
        navigateUp()
    }
}
