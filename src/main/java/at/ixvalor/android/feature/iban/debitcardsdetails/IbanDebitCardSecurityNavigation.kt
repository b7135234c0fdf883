/*
 * Defines a navigation graph for the debit card security screen, tied to the accounts resource
 * IDs. The root and start routes both come from a "card_id" argument. createGraphBuilder returns a
 * lambda that adds a single fragment destination for DebitCardSecurityFragment, labelled with the
 * card security title.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.feature.iban.debitcardsdetails.cardsecurity.DebitCardSecurityFragment
import resources.NavLabels

object IbanDebitCardSecurityNavigation : PscNavigation(ResourceIds.accounts) {
    /**
     * Only route the graph registers a destination for. It serves both as the start route and as
     * the fragment's own route.
     */
    private val securityRoute by newNavArgument("card_id")

    /**
     * Built separately from securityRoute but declared with the same "card_id" argument name.
     */
    override val rootRoute by newNavArgument("card_id")
    /**
     * Start route matches the only destination added by the builder lambda, so the graph's start
     * destination exists in the graph.
     */
    override val startRoute = securityRoute

    // Registers the card security fragment under the security route
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        val destinationRoute = securityRoute
        val titleId = NavLabels.debitCardSecurity
        val parentRoute = this.route
        val builder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            destinationRoute.fullRoute,
            DebitCardSecurityFragment::class
        )
        builder.pscNavDestination(context, destinationRoute, parentRoute, titleId, null)
        destination(builder)
    }

    /**
     * Returns the lambda uninvoked. The caller must apply it with a NavGraphBuilder receiver and a
     * Context before the destination exists.
     */
    override fun createGraphBuilder() = destinations
}
