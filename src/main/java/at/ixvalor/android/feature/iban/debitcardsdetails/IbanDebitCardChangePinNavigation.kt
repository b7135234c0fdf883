package at.ixvalor.android.feature.iban.debitcardsdetails

import android.content.Context
import androidx.navigation.NavGraphBuilder
import app.sca.ScaRoutes
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.addPscFragmentDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinFragment
import resources.StringIds

/**
 * Navigation configuration for the change PIN flow
 */
object IbanDebitCardChangePinNavigation : PscNavigation(ResourceIds.changePinGraphId) {

    /**
     * Route of the start destination
     */
    val changePinRoute: Route by newNavArgument("card_id")

    /**
     * Route of the destination for displaying status during the change PIN flow
     */
    val statusRoute: Route by newNavArgument("args")

    /**
     * Built from this object's graphId, so it is tied to the change PIN graph id from ResourceIds.
     */
    val changePinDestination: ScaRoutes = ScaRoutes(this.graphId)

    /**
     * Route for the root of the change PIN flow
     */
    override val rootRoute: Route by newNavArgument("card_id")

    /**
     * The graph opens on the change PIN screen; rootRoute and changePinRoute both declare the
     * "card_id" argument.
     */
    override val startRoute: Route = changePinRoute

    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->

        /**
         * The change card pin destination fragment
         */
        addPscFragmentDestination<ChangeCardPinFragment>(
            context = context,
            route = changePinRoute,
            label = StringIds.changePinTitle,
            argumentBuilder = null
        )

        /**
         * The status fragment destination of the change pin flow
         */
        addPscStatusFragmentDestination(
            context = context,
            route = statusRoute
        )
    }

    /**
     * Returns the same lambda on every read; each call adds the change PIN and status destinations
     * to the given builder.
     */
    override fun createGraphBuilder() = destinations
}
