package at.ixvalor.android.feature.iban.deliveryaddress

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp

import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.navigation.getParentNavGraph
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation

/**
 * The up navigation uses an AppBarConfiguration built from the current graph, so it stops at that
 * graph's start destination.
 */
internal fun ChooseDeliveryAddressFragment.navigateToOrderOverview() {
    val navController = findNavController()
    navController.navigateUp(AppBarConfiguration.Builder(navController.graph).build())
}

/**
 * The same screen lives in both the order and my-plan graphs, so the parent graph picks the
 * checkout route. Any other parent throws.
 */
internal fun ChooseDeliveryAddressFragment.navigateToConfirmation() {
    when (getParentNavGraph()) {
        IbanOrderNavigation.graph.route -> navigateToRoute(IbanOrderNavigation.checkoutRoute)
        IbanMyPlanNavigation.graph.route -> navigateToRoute(IbanMyPlanNavigation.checkoutRoute)
        else -> throw NoWhenBranchMatchedException()
    }
}

internal fun EditDeliveryAddressFragment.returnFromEditAddress() {
    findNavController().let {
        // stores the edit result before leaving the screen
        it.currentBackStackEntry?.savedStateHandle?.set("edit_delivery_address", true)
        it.popBackStack()
    }
}

internal fun ChooseDeliveryAddressFragment.navigateToAddressStep() {
    when (getParentNavGraph()) {
        IbanOrderNavigation.graph.route -> navigateToRoute(IbanOrderNavigation.chooseDeliveryOptionsRoute)
        IbanMyPlanNavigation.graph.route -> navigateToRoute(IbanMyPlanNavigation.chooseDeliveryOptionsRoute)
        else -> throw NoWhenBranchMatchedException()
    }
}

internal fun ChooseDeliveryAddressFragment.navigateToEditDeliveryAddress() {
    when (getParentNavGraph()) {
        IbanOrderNavigation.graph.route -> navigateToRoute(
            IbanOrderNavigation.editDeliveryAddressRoute,
            navOptions {
                // Pops back to the chooser but keeps it, so leaving the edit screen returns to the
                // chooser.
                popUpTo(IbanOrderNavigation.chooseDeliveryAddressRoute.route)
            },
        )
        IbanMyPlanNavigation.graph.route -> navigateToRoute(
            IbanMyPlanNavigation.editDeliveryAddressRoute,
            navOptions {
                popUpTo(IbanMyPlanNavigation.chooseDeliveryAddressRoute.route)
            },
        )
        else -> throw NoWhenBranchMatchedException()
    }
}
