/*
 * Builds a bare navigation graph on a plain FragmentActivity, with a graph navigator and a
 * fragment navigator that places fragments in android.R.id.content. It adds the PIN shop graph
 * through addPscGraphDestination. It then checks the nested graph's start destination, the
 * bank-search label, and how the order route's argument type parses JSON.
 */
package at.ixvalor.android.feature.pinshop

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import at.ixvalor.android.core.common.navigation.addPscGraphDestination
import at.ixvalor.android.feature.pinshop.order.PinShopOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The PIN shop graph builds as RegisterDestinations adds it; the order route reads its deep-link arguments. */
@RunWith(RobolectricTestRunner::class)
class PinShopNavigationTest {

    @Test
    fun graphStartsAtTheOrderScreenAndParsesItsArguments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each node needs a navigator registered for its type: NavGraphNavigator for the nested
        // graph and FragmentNavigator for the fragment destinations.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        // The outer graph's start route is the PIN shop root route. addPscGraphDestination adds
        // the nested graph under that route, and findNode then looks it up by the same route.
        val root = NavGraphBuilder(provider, PinShopNavigation.rootRoute.fullRoute, "root").apply {
            addPscGraphDestination(activity, PinShopNavigation)
        }.build()
        val graph = root.findNode(PinShopNavigation.rootRoute.fullRoute) as NavGraph

        assertEquals(PinShopNavigation.orderRoute.fullRoute, graph.startDestinationRoute)
        assertEquals("Select your bank", graph.findNode(PinShopNavigation.bankSearchRoute.fullRoute)!!.label)
        // The NavType of the key_order_status argument turns the JSON text into
        // PinShopOrderFragment.Args, with paymentOptionKey "sofort" and orderStatus "failed".
        val orderType = graph.findNode(PinShopNavigation.orderRoute.fullRoute)!!.arguments.getValue("key_order_status").type
        assertEquals(
            PinShopOrderFragment.Args(paymentOptionKey = "sofort", orderStatus = "failed"),
            orderType.parseValue("""{"paymentOptionKey":"sofort","orderStatus":"failed"}"""),
        )
    }
}
