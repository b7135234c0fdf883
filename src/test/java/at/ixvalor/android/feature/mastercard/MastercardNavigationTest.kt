/*
 * Builds each Mastercard navigation graph on its own under a throwaway root, then checks its start
 * screen, some node labels and that its screens are present. `graphOf` creates a fresh navigator
 * provider with graph and fragment navigators and a root graph that starts at the feature's root
 * route. It adds the feature through addPscGraphDestination and returns the nested graph found at
 * that route.
 */
package at.ixvalor.android.feature.mastercard

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.addPscGraphDestination
import at.ixvalor.android.feature.mastercard.activation.MastercardActivationNavigation
import at.ixvalor.android.feature.mastercard.order.MastercardOrderNavigation
import at.ixvalor.android.feature.mastercard.topup.MastercardTopUpNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Mastercard graphs build as RegisterDestinations adds them, with their labels resolved. */
@RunWith(RobolectricTestRunner::class)
class MastercardNavigationTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity, whose
     * fragment manager backs every FragmentNavigator that graphOf builds.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun graphOf(navigation: PscNavigation): NavGraph {
        // The graph navigator handles the nested feature graph and the fragment navigator handles
        // its screens; both must be registered before the graph is built.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        val root = NavGraphBuilder(provider, navigation.rootRoute.fullRoute, "root").apply {
            addPscGraphDestination(activity, navigation)
        }.build()
        // The cast fails if the feature's root route resolves to a plain screen instead of a
        // nested graph.
        return root.findNode(navigation.rootRoute.fullRoute) as NavGraph
    }

    @Test
    fun activationGraphStartsWithTheCodeAndLabelsItsScreens() {
        val graph = graphOf(MastercardActivationNavigation)
        assertEquals(MastercardActivationNavigation.startRoute.fullRoute, graph.startDestinationRoute)
        // Labels are compared as plain text, and the !! fails the test if the screen is missing.
        assertEquals("Activate card", graph.findNode(MastercardActivationNavigation.startRoute.fullRoute)!!.label)
        assertEquals("Request PIN", graph.findNode(MastercardActivationNavigation.requestPinRoute.fullRoute)!!.label)
        // The status screen is only checked to exist.
        assertNotNull(graph.findNode(MastercardActivationNavigation.statusRoute.fullRoute))
    }

    @Test
    fun orderAndTopUpGraphsHoldTheirScreens() {
        val order = graphOf(MastercardOrderNavigation)
        // The order graph starts at its info screen, not at the order screen.
        assertEquals(MastercardOrderNavigation.orderInfoRoute.fullRoute, order.startDestinationRoute)
        assertNotNull(order.findNode(MastercardOrderNavigation.orderRoute.fullRoute))
        val topUp = graphOf(MastercardTopUpNavigation)
        // For top-up, only the presence of the success screen is checked.
        assertNotNull(topUp.findNode(MastercardTopUpNavigation.myIxvalorTopUpSuccessRoute.fullRoute))
    }
}
