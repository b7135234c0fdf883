/*
 * Declares the navigation graph for the debit cards details screen, holding one fragment
 * destination, DebitCardsDetailsFragment, which is also the start route. When the graph is built,
 * the lambda from createGraphBuilder creates the destination on the receiver's fragment navigator.
 * It then attaches the route, the parent graph route and the title through pscNavDestination, and
 * registers the destination.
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
import at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsFragment
import destinations.DestinationIds
import app.sca.ScaRoutes

object IbanDebitCardsDetailsNavigation : PscNavigation(ResourceIds.graph_debit_cards_details) {

    /**
     * Declared with no arguments, unlike the card_id route of the view-PIN graph.
     */
    val cardsDetailsRoute by newNavArgument()

    internal val navArguments = ScaRoutes(graphId)

    override val startRoute: Route = cardsDetailsRoute

    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        val destinationRoute = cardsDetailsRoute
        val parentRoute = this.route
        val builder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            destinationRoute.fullRoute,
            DebitCardsDetailsFragment::class
        )
        builder.pscNavDestination(context, destinationRoute, parentRoute, DestinationIds.f_debit_cards_details, null)
        destination(builder)
    }

    override fun createGraphBuilder() = destinations
}
