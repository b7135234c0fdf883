/*
 * Declares the navigation graph for viewing a debit card PIN, with one fragment destination that
 * is also the start route. The lambda returned by createGraphBuilder runs with a NavGraphBuilder
 * receiver and a Context. It builds a DebitCardViewPinFragment destination on the view-PIN route
 * through the receiver's fragment navigator, sets its parent route and title with
 * pscNavDestination, then adds it to the graph.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.DebitCardViewPinFragment
import titles.DestinationTitles
import app.sca.ScaRoutes

object IbanDebitCardViewPinNavGraph : PscNavigation(ResourceIds.graph_iban_debitcards_details_viewpin) {

    /**
     * Both this route and the root route declare a card_id argument, so the card identifier is
     * part of the route used to reach this screen.
     */
    val viewPinRoute by newNavArgument("card_id")

    internal val navArguments = ScaRoutes(graphId)

    override val rootRoute by newNavArgument("card_id")

    override val startRoute: Route = viewPinRoute

    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        val destinationRoute = viewPinRoute
        val parentRoute = this.route
        val builder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            destinationRoute.fullRoute,
            DebitCardViewPinFragment::class
        )
        builder.pscNavDestination(context, destinationRoute, parentRoute, DestinationTitles.debitCardViewPin, null)
        destination(builder)
    }

    override fun createGraphBuilder() = destinations
}
