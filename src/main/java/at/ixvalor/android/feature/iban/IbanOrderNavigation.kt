/*
 * Declares the routes of the IBAN order graph and registers destinations for the plan, delivery
 * address, delivery options, checkout and activation status screens. The PscNavigation base gets
 * the graph id, startRoute and the builder lambda from createGraphBuilder. The lambda needs a
 * Context, which it passes to each destination and uses to read a deep-link string resource.
 */
package at.ixvalor.android.feature.iban

import android.content.Context
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.core.common.NavGraphIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.addPscFragmentDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.feature.iban.checkout.CheckoutFragment
import at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressFragment
import at.ixvalor.android.feature.iban.deliveryaddress.EditDeliveryAddressFragment
import at.ixvalor.android.feature.iban.deliveryoptions.ChooseDeliveryOptionsFragment
import at.ixvalor.android.feature.iban.subscriptionplan.ChooseSubscriptionPlanFragment
import resources.ResourceIds

object IbanOrderNavigation : PscNavigation(NavGraphIds.ibanOrder) {

    // region routes
    val chooseSubscriptionPlanRoute by newNavArgument("select_plan_args")
    val chooseDeliveryAddressRoute by newNavArgument()
    val editDeliveryAddressRoute by newNavArgument()
    val chooseDeliveryOptionsRoute by newNavArgument()
    val checkoutRoute by newNavArgument()
    /**
     * The only route given the plain "args" string.
     */
    val activationSuccessRoute by newNavArgument("args")
    val pinTopUpRoute by newNavArgument()
    val scanPinRoute by newNavArgument()
    override val rootRoute by newNavArgument("select_plan_args")
    // endregion

    override val startRoute: Route = chooseSubscriptionPlanRoute

    /**
     * Declared as a plain two-parameter lambda. Kotlin accepts it where a NavGraphBuilder receiver
     * function is expected, because the receiver maps to the first parameter.
     */
    private val destinations = { it: NavGraphBuilder, context: Context ->
        it.addPscFragmentDestination<ChooseSubscriptionPlanFragment>(
            context,
            chooseSubscriptionPlanRoute,
            ResourceIds.subscriptionPlanTitle,
            null,
            { uriPattern = "vendorapp://ibanorder" },
            { uriPattern = "mobileapp.vendor.example" + context.getString(R.string.customer_action_required_deeplink) }
        )
        it.addPscFragmentDestination<ChooseDeliveryAddressFragment>(context, chooseDeliveryAddressRoute, ResourceIds.deliveryAddressTitle)
        it.addPscFragmentDestination<EditDeliveryAddressFragment>(context, editDeliveryAddressRoute, ResourceIds.deliveryAddressTitle)
        it.addPscFragmentDestination<ChooseDeliveryOptionsFragment>(context, chooseDeliveryOptionsRoute, ResourceIds.deliveryOptionsTitle)
        it.addPscFragmentDestination<CheckoutFragment>(context, checkoutRoute, ResourceIds.checkoutTitle)
        it.addPscStatusFragmentDestination(context, activationSuccessRoute, ResourceIds.checkoutTitle)
    }

    override fun createGraphBuilder(): NavGraphBuilder.(context: Context) -> Unit = destinations
}
