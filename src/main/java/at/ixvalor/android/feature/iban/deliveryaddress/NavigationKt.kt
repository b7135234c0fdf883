/*
 * Holds the navigation steps of the card delivery-address flow, which runs inside either the IBAN
 * order graph or the IBAN my-plan graph. Most steps pick the target route by comparing the parent
 * graph's route with each graph's root route, and they throw NoWhenBranchMatchedException for any
 * other graph. The edit screen opens above the chooser, and when it leaves it writes an
 * edit_delivery_address flag into the chooser's saved state.
 */
package at.ixvalor.android.feature.iban.deliveryaddress

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp

import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.navigation.getParentNavGraph
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation

internal fun ChooseDeliveryAddressFragment.navigateToOrderOverview() {
    val navController = findNavController()
    navController.navigateUp(AppBarConfiguration.Builder(navController.graph).build())
}

internal fun ChooseDeliveryAddressFragment.navigateToConfirmation() {
    when (getParentNavGraph()) {
        IbanOrderNavigation.rootRoute.fullRoute -> navigateToRoute(IbanOrderNavigation.checkoutRoute)
        IbanMyPlanNavigation.rootRoute.fullRoute -> navigateToRoute(IbanMyPlanNavigation.checkoutRoute)
        else -> throw NoWhenBranchMatchedException()
    }
}

internal fun EditDeliveryAddressFragment.returnFromEditAddress() {
    findNavController().let {
        // stores the edit result on the chooser's entry before leaving the screen
        it.previousBackStackEntry?.savedStateHandle?.set("edit_delivery_address", true)
        // The flag must be set before popping, because after the pop the previous entry is no
        // longer the chooser.
        it.popBackStack()
    }
}

internal fun ChooseDeliveryAddressFragment.navigateToAddressStep() {
    when (getParentNavGraph()) {
        IbanOrderNavigation.rootRoute.fullRoute -> navigateToRoute(IbanOrderNavigation.chooseDeliveryOptionsRoute)
        IbanMyPlanNavigation.rootRoute.fullRoute -> navigateToRoute(IbanMyPlanNavigation.chooseDeliveryOptionsRoute)
        else -> throw NoWhenBranchMatchedException()
    }
}

internal fun ChooseDeliveryAddressFragment.navigateToEditDeliveryAddress() {
    when (getParentNavGraph()) {
        IbanOrderNavigation.rootRoute.fullRoute -> navigateToRoute(
            IbanOrderNavigation.editDeliveryAddressRoute,
            navOptions {
                // popUpTo without inclusive keeps the chooser and removes the entries above it, so
                // the chooser becomes the previous entry that returnFromEditAddress writes to.
                popUpTo(IbanOrderNavigation.chooseDeliveryAddressRoute.fullRoute)
            },
        )
        IbanMyPlanNavigation.rootRoute.fullRoute -> navigateToRoute(
            IbanMyPlanNavigation.editDeliveryAddressRoute,
            navOptions {
                popUpTo(IbanMyPlanNavigation.chooseDeliveryAddressRoute.fullRoute)
            },
        )
        else -> throw NoWhenBranchMatchedException()
    }
}
