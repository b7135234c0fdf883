package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.common.navigation.newRouteDelegate
import at.ixvalor.android.feature.dashboard.MyDashboardNavigation
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation

/**
 * Top-level graph of the app. registerDestinations supplies its destinations, and the start route
 * is the dashboard root.
 */
object MainNavigation : PscNavigation(ResourceIds.mainNavigation) {

    /**
     * Taken from MyDashboardNavigation, so it matches the route that addPscDestination registers
     * for the dashboard.
     */
    private val myDashboardRoute: Route = MyDashboardNavigation.rootRoute

    override fun getStartRoute(): Route {
        return myDashboardRoute
    }

    // Routes
    val notificationsRoute: Route by newRouteDelegate()
    val mastercardAllTransactionsRoute: Route by newRouteDelegate()
    val mypscAllTransactionsRoute: Route by newRouteDelegate()
    val ibanAccountDetailsRoute: Route by newRouteDelegate()
    val shareIbanAccountDetailsQrCodeRoute: Route by newRouteDelegate()
    val ibanTransactionHistoryRoute: Route by newRouteDelegate()
    val shopTransactionHistoryRoute: Route by newRouteDelegate()
    /**
     * Reuses the feature's own root route, so this name and IbanMyPlanNavigation point at the same
     * nested graph.
     */
    val ibanMyPlanRoute: Route = IbanMyPlanNavigation.rootRoute
    val ibanIbanShortcutMenuRoute: Route by newRouteDelegate()
    val forceAppUpdateRoute: Route by newRouteDelegate()
    val scan2PayRoute: Route by newRouteDelegate()
    /**
     * Both shop routes use the same argument key because both open MyShopFragment, and the
     * argument picks the shop type.
     */
    val giftCardShopRoute: Route by newNavArgument("key_argument_shop_type")
    val pinShopRoute: Route by newNavArgument("key_argument_shop_type")
    val loginRoute: Route by newRouteDelegate()
    val limitUpgradeRoute: Route by newRouteDelegate()
    val storeLocatorRoute: Route by newNavArgument("key_extra_position")
    val contentRoute: Route by newNavArgument("key_extra_type")
    val termsOfServiceRoute: Route by newNavArgument("key_extra_tos_type")

    /**
     * Held once, so createGraphBuilder and wrapNestedGraphs always return the same function
     * instance.
     */
    private val destinations: (NavGraphBuilder, Context) -> Unit = ::registerDestinations

    /**
     * Creates the destination graph for this navigation.
     *
     * @return a function that builds the navigation graph with the provided [Context].
     */
    override fun createGraphBuilder(): (NavGraphBuilder, Context) -> Unit = destinations

    /**
     * Returns the main graph builder; the nested graphs are not used.
     *
     * @param nestedGraphs the nested graph builder.
     * @return the main graph builder.
     */
    override fun wrapNestedGraphs(nestedGraphs: (NavGraphBuilder, Context) -> Unit): (NavGraphBuilder, Context) -> Unit = createGraphBuilder()

    fun createNavGraph(context: Context, navController: NavController): NavGraph {
        val startRoute = getStartRoute().value
        val navigatorProvider = navController.navigatorProvider
        // Null graph route: the root graph has no route of its own, so registerDestinations sees a
        // null parent route.
        val builder = NavGraphBuilder(navigatorProvider, startRoute, null)
        createGraphBuilder().invoke(builder, context)
        return builder.build()
    }

    /**
     * Same build as createNavGraph, for callers that have a NavigatorProvider but no
     * NavController.
     */
    fun createNavGraphFromProvider(context: Context, navigatorProvider: NavigatorProvider): NavGraph {
        val startRoute = getStartRoute().value
        val builder = NavGraphBuilder(navigatorProvider, startRoute, null)
        createGraphBuilder().invoke(builder, context)
        return builder.build()
    }
}
