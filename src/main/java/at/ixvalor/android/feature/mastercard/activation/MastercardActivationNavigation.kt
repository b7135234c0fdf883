/*
 * Builds the navigation graph for card activation. The graph starts at the activation code screen
 * and holds fragment destinations for requesting a PIN and for success, plus a status destination.
 * Each fragment destination gets the graph's own route and a title, and the success and status
 * screens reuse the request-PIN title. createGraphBuilder returns the builder lambda so it can be
 * run on a NavGraphBuilder with a Context.
 */
package at.ixvalor.android.feature.mastercard.activation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeFragment
import at.ixvalor.android.feature.mastercard.activation.requestpin.RequestPinFragment
import resources.Strings

/**
 * Navigation graph for the master card activation.
 */
internal object MastercardActivationNavigation : PscNavigation(ResourceIds.nav_mastercard_activation) {

    /**
     * Private because it is reached only as the start route. It must be declared before
     * startRoute, since object properties initialize in order and startRoute reads it.
     */
    private val activationCodeRoute: Route by newNavArgument()

    /**
     * Public, like successRoute and statusRoute, so code outside this object can navigate to these
     * screens.
     */
    val requestPinRoute: Route by newNavArgument()

    val successRoute: Route by newNavArgument()

    /**
     * Only this route passes a name, "args", to newNavArgument. Its destination is added by
     * addPscStatusFragmentDestination rather than by a fragment builder.
     */
    val statusRoute: Route by newNavArgument("args")

    override val startRoute: Route = activationCodeRoute

    // Each fragment destination is built for its route, set up with the graph's route and a title, then added.
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        val activationCodeDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            activationCodeRoute.fullRoute,
            EnterActivationCodeFragment::class,
        )
        activationCodeDestination.pscNavDestination(
            context,
            activationCodeRoute,
            this.route,
            Strings.nav_title_activate_card,
            null,
        )
        destination(activationCodeDestination)

        val requestPinDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            requestPinRoute.fullRoute,
            RequestPinFragment::class,
        )
        requestPinDestination.pscNavDestination(
            context,
            requestPinRoute,
            this.route,
            Strings.nav_title_request_activation_pin,
            null,
        )
        destination(requestPinDestination)

        val successDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            successRoute.fullRoute,
            MastercardActivationSuccessFragment::class,
        )
        successDestination.pscNavDestination(
            context,
            successRoute,
            this.route,
            Strings.nav_title_request_activation_pin,
            null,
        )
        destination(successDestination)

        addPscStatusFragmentDestination(
            context,
            statusRoute,
            Strings.nav_title_request_activation_pin,
        )
    }

    /**
     * Returns the lambda without running it. Each time the result runs on a NavGraphBuilder, it
     * adds all four destinations again, using that builder's provider and route.
     */
    override fun createGraphBuilder() = destinations
}
