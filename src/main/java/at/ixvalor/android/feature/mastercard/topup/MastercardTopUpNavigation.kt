/*
 * Builds the Mastercard top-up flow as two fragment destinations, a form screen and a success
 * screen. The object extends PscNavigation with the app graph id and supplies two routes made by
 * the newNavArgument delegate. It names the form route as the start. createGraphBuilder hands back
 * a builder lambda that adds both destinations when the graph is built.
 */
package at.ixvalor.android.feature.mastercard.topup

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.ui.components.topup.TopUpSuccessFragment
import at.ixvalor.android.feature.mastercard.topup.mypaysafecard.MyIxvalorMastercardTopUpFragment

internal object MastercardTopUpNavigation : PscNavigation(ResourceIds.app_graph) {

    val myIxvalorTopUpRoute: Route by newNavArgument()

    val myIxvalorTopUpSuccessRoute: Route by newNavArgument()

    /**
     * The flow opens on the form screen, not the success screen.
     */
    override val startRoute: Route = myIxvalorTopUpRoute

    /**
     * Both screens are set up under this.route with the same builder steps, neither with a label.
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        // Top-up form screen
        val topUpRoute = myIxvalorTopUpRoute
        val topUpDestination = FragmentNavigatorDestinationBuilder(
            this.provider.getNavigator(FragmentNavigator::class.java),
            topUpRoute.fullRoute,
            MyIxvalorMastercardTopUpFragment::class,
        )
        topUpDestination.pscNavDestination(context, topUpRoute, this.route, null, null)
        destination(topUpDestination)

        // Top-up success screen
        val successRoute = myIxvalorTopUpSuccessRoute
        val successDestination = FragmentNavigatorDestinationBuilder(
            this.provider.getNavigator(FragmentNavigator::class.java),
            successRoute.fullRoute,
            TopUpSuccessFragment::class,
        )
        successDestination.pscNavDestination(context, successRoute, this.route, null, null)
        destination(successDestination)
    }

    /**
     * Returns the same lambda on every call, so each graph built with it gets the form destination
     * first and then the success destination.
     */
    override fun createGraphBuilder() = destinations
}
