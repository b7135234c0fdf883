/*
 * Builds the navigation graph for the terminated debit card flow, with three fragment
 * destinations, a status screen and a graph-level card info argument. Each route comes from
 * newNavArgument under an argument name. createGraphBuilder hands over the lambda that registers
 * them, and the terminated status screen is the start destination. Each fragment destination gets
 * its own NavType, so its Args can be put into and read from a Bundle.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusFragment
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.OrderCardDeliveryAddressFragment
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.RenewCardEditDeliveryAddressFragment
import resources.Strings

internal object IbanDebitCardTerminatedNavigation : PscNavigation(ResourceIds.DEBIT_CARDS_DETAILS) {

    /**
     * Built from the same "card_info" name as rootRoute, so the start screen's argument shares its
     * name with the graph-level argument declared below.
     */
    private val terminatedStatusRoute by newNavArgument("card_info")

    val statusRoute by newNavArgument("args")

    val chooseDeliveryAddressRoute by newNavArgument("delivery_address")

    val editDeliveryAddressRoute by newNavArgument("renew_edit_address")

    override val rootRoute by newNavArgument("card_info")

    // The flow opens on the terminated card status screen
    override val startRoute = terminatedStatusRoute

    /**
     * Runs with NavGraphBuilder as receiver, so provider, route, destination and argument refer to
     * the graph under construction; the context is passed on to pscNavDestination and to the
     * status destination.
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        val terminatedStatusDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            terminatedStatusRoute.fullRoute,
            CardTerminatedStatusFragment::class
        )
        terminatedStatusDestination.pscNavDestination(context, terminatedStatusRoute, route, null, {
            // The fourth argument is null here, while the two address screens pass a Strings entry
            // in that slot.
            type = CardTerminatedStatusArgType(false)
        })
        destination(terminatedStatusDestination)

        val chooseDeliveryAddressDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            chooseDeliveryAddressRoute.fullRoute,
            OrderCardDeliveryAddressFragment::class
        )
        chooseDeliveryAddressDestination.pscNavDestination(
            context,
            chooseDeliveryAddressRoute,
            route,
            Strings.LABEL_ADD_NEW_DELIVERY_ADDRESS,
            {
                type = OrderCardDeliveryAddressArgType(false)
            }
        )
        destination(chooseDeliveryAddressDestination)

        val editDeliveryAddressDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            editDeliveryAddressRoute.fullRoute,
            RenewCardEditDeliveryAddressFragment::class
        )
        editDeliveryAddressDestination.pscNavDestination(
            context,
            editDeliveryAddressRoute,
            route,
            Strings.EDIT_DELIVERY_ADDRESS,
            {
                type = RenewCardEditDeliveryAddressArgType(false)
            }
        )
        destination(editDeliveryAddressDestination)

        addPscStatusFragmentDestination(context, statusRoute)
        // Graph-level card info argument with a placeholder default value
        argument("card_info") {
            // The default makes card_info optional at graph level; without it, a non-nullable
            // argument would have to be supplied on every navigation to the graph.
            type = CardTerminatedStatusDefaultArgType(false)
            defaultValue = CardTerminatedStatusFragment.Args(
                "unused",
                DebitCardsDetailsService.CardsResponse.CardType.UNKNOWN
            )
        }
    }

    /**
     * Returns the lambda itself rather than invoking it; the caller applies it to a
     * NavGraphBuilder together with a Context.
     */
    override fun createGraphBuilder() = destinations

}
