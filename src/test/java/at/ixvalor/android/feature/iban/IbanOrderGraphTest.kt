/*
 * Builds the IBAN order navigation graph inside a throwaway activity and checks the graph's start
 * screen. It also checks the parent-graph argument that the address, options and checkout screens
 * carry as their default value.
 */
package at.ixvalor.android.feature.iban

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.navigation.fragment.FragmentNavigator
import at.ixvalor.android.core.common.navigation.addPscGraphDestination
import at.ixvalor.android.feature.iban.checkout.CheckoutAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IbanOrderGraphTest {

    @Test
    fun orderScreensKnowTheyAreInTheOrderGraph() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A bare NavHostController has no fragment navigator, so one is registered by hand, with
        // its container set to android.R.id.content, before fragment destinations are added.
        val navController = NavHostController(activity)
        navController.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        // The outer graph, routed main, starts at the order graph's root route, and
        // addPscGraphDestination nests the order graph inside it.
        val graph = navController.createGraph(startDestination = IbanOrderNavigation.rootRoute.fullRoute, route = "main") {
            addPscGraphDestination(activity, IbanOrderNavigation)
        }

        // The cast fails if the order root route resolves to a plain screen instead of a nested
        // graph.
        val order = graph.findNode(IbanOrderNavigation.rootRoute.fullRoute) as NavGraph
        assertEquals(IbanOrderNavigation.chooseSubscriptionPlanRoute.fullRoute, order.startDestinationRoute)
        // Address, options and checkout read the parent graph to choose their next step and the checkout URL.
        listOf(
            IbanOrderNavigation.chooseDeliveryAddressRoute,
            IbanOrderNavigation.chooseDeliveryOptionsRoute,
            IbanOrderNavigation.checkoutRoute,
        ).forEach { route ->
            val parent = order.findNode(route.fullRoute)!!.arguments["key_parent_nav_graph"]!!.defaultValue as String
            assertEquals(IbanOrderNavigation.rootRoute.fullRoute, parent)
            // CheckoutAction.fromGraph maps the order root route to ORDER.
            assertEquals(CheckoutAction.ORDER, CheckoutAction.fromGraph(parent))
        }
    }
}
