/*
 * Builds the card provisioning navigation graph with three destinations: the provisioning fragment
 * as the start destination, a success fragment and a shared status screen. Each route comes from
 * an argument object through property delegation. The destinations lambda also declares a
 * graph-level string argument under the same key that ProvisioningViewModel reads from its
 * SavedStateHandle. createGraphBuilder hands that lambda to the PscNavigation base class.
 */
package at.ixvalor.android.feature.googlepay.provisioning

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import resources.SharedResources
import app.injection.SuccessFragment2

object CardProvisioningNavigation : PscNavigation(ResourceIds.cardProvisioningGraph) {

    private val cardProvisioningRouteArg = newNavArgument("card_provisioning_args")
    private val successRouteArg = newNavArgument("card_provisioning_success")
    /**
     * The status route uses the generic key "args", unlike the two feature-specific keys.
     */
    private val statusRouteArg = newNavArgument("args")
    /**
     * Uses the same name as cardProvisioningRouteArg, so the root route and the start route are
     * built from one key.
     */
    private val rootRouteArg = newNavArgument("card_provisioning_args")

    val cardProvisioningRoute by cardProvisioningRouteArg
    val successRoute by successRouteArg
    val statusRoute by statusRouteArg

    override val rootRoute: Route by rootRouteArg
    /**
     * The graph therefore opens on ProvisioningFragment.
     */
    override val startRoute: Route = cardProvisioningRoute

    /**
     * The NavGraphBuilder receiver supplies provider, route, destination and argument below.
     * Inside it, route is the enclosing graph's route, not the destination's.
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        // provisioning fragment
        cardProvisioningRoute.let {
            // Takes the fragment navigator from the graph's provider so the destination is shown
            // as a fragment at its full route.
            val provisioningDestination = FragmentNavigatorDestinationBuilder(
                provider.getNavigator(FragmentNavigator::class.java),
                it.fullRoute,
                ProvisioningFragment::class
            )
            // The last lambda types the route's argument as a string. The success destination
            // passes null instead.
            provisioningDestination.pscNavDestination(
                context,
                it,
                route,
                SharedResources.destinationIcon,
                { type = NavType.StringType }
            )
            // Adds the built destination to the graph. Without this call the builder is discarded.
            destination(provisioningDestination)
        }

        // success fragment
        successRoute.let {
            val successDestination = FragmentNavigatorDestinationBuilder(
                provider.getNavigator(FragmentNavigator::class.java),
                it.fullRoute,
                SuccessFragment2::class
            )
            successDestination.pscNavDestination(
                context,
                it,
                route,
                SharedResources.destinationIcon,
                null
            )
            destination(successDestination)
        }

        //complete process
        addPscStatusFragmentDestination(context, statusRoute, SharedResources.destinationIcon)

        argument("card_provisioning_args") { type = NavType.StringType }
    }

    /**
     * Returns the lambda without invoking it.
     */
    override fun createGraphBuilder() = destinations
}
