/*
 * Defines the card activation navigation graph. The graph's root and the activation screen both
 * take the card id argument, and the activation fragment is the start destination. A shared status
 * screen takes its own args. The builder lambda reaches the PscNavigation base through
 * createGraphBuilder.
 */
package at.ixvalor.android.feature.iban.activatecard

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import app.resources.ResourceIds
import app.sca.ScaRoutes
import at.ixvalor.android.core.common.R
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination

public object IbanCardActivationNavigation : PscNavigation(R.id.nav_feature_iban_activate_card) {

    override val rootRoute: Route by newNavArgument("key_argument_card_id")

    public val scaRoutes: ScaRoutes = ScaRoutes(graphId)

    public val activationRoute: Route by newNavArgument("key_argument_card_id")

    public val statusRoute: Route by newNavArgument("args")

    override val startRoute: Route = activationRoute

    /**
     * Takes a Context so destinations can resolve resources. The activation fragment is registered
     * under the full route of activationRoute, whose argument name matches the key that
     * IbanCardActivationViewModel reads from SavedStateHandle.
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        // Add iban card activation destination
        val destinationRoute = activationRoute
        val builder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            destinationRoute.fullRoute,
            IbanCardActivationFragment::class,
        )
        builder.pscNavDestination(context, destinationRoute, this.route, ResourceIds.titleResId, null)
        destination(builder)
        // Add PSC status fragment
        addPscStatusFragmentDestination(context, statusRoute)
    }

    override fun createGraphBuilder() = destinations
}
