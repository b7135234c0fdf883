/*
 * Navigation helpers for the delivery-option screen. One goes back up the current graph, and the
 * other goes on to the checkout route of whichever parent flow, order or my plan, hosts the
 * fragment.
 */
package at.ixvalor.android.feature.iban.deliveryoptions

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.navigation.getParentNavGraph
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation

fun ChooseDeliveryOptionsFragment.navigateToStartDestination() {
    val navController = findNavController()
    // The configuration is built from the whole graph, so its start destination counts as
    // top-level for navigateUp.
    NavigationUI.navigateUp(navController, AppBarConfiguration.Builder(navController.graph).build())
}

fun ChooseDeliveryOptionsFragment.navigateToNextScreen() {
    // Any other parent graph throws NoWhenBranchMatchedException, so this screen works only inside
    // these two flows.
    when (getParentNavGraph()) {
        IbanOrderNavigation.rootRoute.fullRoute -> {
            navigateToRoute(IbanOrderNavigation.checkoutRoute)
        }

        IbanMyPlanNavigation.rootRoute.fullRoute -> {
            navigateToRoute(IbanMyPlanNavigation.checkoutRoute)
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
