/*
 * Declares the navigation graph of the IBAN plan flow: the plan screen, choosing and editing a
 * delivery address, delivery options, checkout and a status screen after the upgrade. Each route
 * comes from a newNavArgument delegate, and the plan route is exposed as startRoute.
 * createGraphBuilder returns the destinations lambda, which adds every destination to a
 * NavGraphBuilder when it is invoked with a Context.
 */
package at.ixvalor.android.feature.iban.myplan

import android.content.Context
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.core.common.FeatureIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.addPscFragmentDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.feature.iban.checkout.CheckoutFragment
import at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressFragment
import at.ixvalor.android.feature.iban.deliveryaddress.EditDeliveryAddressFragment
import at.ixvalor.android.feature.iban.deliveryoptions.ChooseDeliveryOptionsFragment
import resources.R
import app.sca.ScaRoutes

internal object IbanMyPlanNavigation : PscNavigation(FeatureIds.IBAN) {

    /**
     * Private, so outside code reaches the plan screen only through startRoute.
     */
    private val myPlanRoute by newNavArgument()

    /**
     * Choosing and editing an address are separate routes, but both destinations use the same
     * title string.
     */
    val chooseDeliveryAddressRoute by newNavArgument()
    val editDeliveryAddressRoute by newNavArgument()

    val chooseDeliveryOptionsRoute by newNavArgument()

    val checkoutRoute by newNavArgument()
    val upgradeSuccessRoute by newNavArgument("args")

    val navigationGraph = ScaRoutes(graphId)

    override val startRoute: Route = myPlanRoute

    /**
     * Built once when the object is initialised; the Context is used only to create each
     * destination.
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        addPscFragmentDestination<MyPlanFragment>(
            context,
            myPlanRoute,
            R.string.psc_sca_title_loading,
            null,
            {
                // The deep-link pattern lets an incoming URI open the plan screen directly.
                uriPattern = "pscapp://iban-myplan"
            }
        )

        addPscFragmentDestination<ChooseDeliveryAddressFragment>(
            context = context,
            route = chooseDeliveryAddressRoute,
            label = R.string.psc_iban_my_plan_title_addresses,
        )
        addPscFragmentDestination<EditDeliveryAddressFragment>(
            context = context,
            route = editDeliveryAddressRoute,
            label = R.string.psc_iban_my_plan_title_addresses,
        )
        addPscFragmentDestination<ChooseDeliveryOptionsFragment>(
            context = context,
            route = chooseDeliveryOptionsRoute,
            label = R.string.psc_iban_plan_options_title
        )
        addPscFragmentDestination<CheckoutFragment>(
            context = context,
            route = checkoutRoute,
            label = R.string.psc_iban_checkout_title,
        )

        addPscStatusFragmentDestination(context, upgradeSuccessRoute, R.string.psc_iban_checkout_title)
    }

    /**
     * Returns the stored lambda, so every call yields the same instance.
     */
    override fun createGraphBuilder(): (NavGraphBuilder.(Context) -> Unit) = destinations
}
