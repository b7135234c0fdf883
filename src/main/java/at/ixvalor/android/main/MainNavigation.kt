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
import at.ixvalor.android.feature.dashboard.MyDashboardNavigation
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation

/**
 * Top-level graph of the app. registerDestinations supplies its destinations, and the start route
 * is the dashboard root.
 */
object MainNavigation : PscNavigation(ResourceIds.mainNavigation) {

    /**
     * Taken from MyDashboardNavigation, so it matches the route that addPscGraphDestination registers
     * for the dashboard.
     */
    private val myDashboardRoute: Route = MyDashboardNavigation.rootRoute

    override val startRoute: Route = myDashboardRoute

    // Routes
    val notificationsRoute: Route by newNavArgument()
    val mastercardAllTransactionsRoute: Route by newNavArgument()
    val mypscAllTransactionsRoute: Route by newNavArgument()
    val ibanAccountDetailsRoute: Route by newNavArgument()
    val shareIbanAccountDetailsQrCodeRoute: Route by newNavArgument()
    val ibanTransactionHistoryRoute: Route by newNavArgument()
    val shopTransactionHistoryRoute: Route by newNavArgument()
    /**
     * Reuses the feature's own root route, so this name and IbanMyPlanNavigation point at the same
     * nested graph.
     */
    val ibanMyPlanRoute: Route = IbanMyPlanNavigation.rootRoute
    val ibanIbanShortcutMenuRoute: Route by newNavArgument()
    val forceAppUpdateRoute: Route by newNavArgument()
    val scan2PayRoute: Route by newNavArgument()
    /**
     * Both shop routes use the same argument key because both open MyShopFragment, and the
     * argument picks the shop type.
     */
    val giftCardShopRoute: Route by newNavArgument("key_argument_shop_type")
    val pinShopRoute: Route by newNavArgument("key_argument_shop_type")
    val loginRoute: Route by newNavArgument()
    val limitUpgradeRoute: Route by newNavArgument()
    val storeLocatorRoute: Route by newNavArgument("key_extra_position")
    val contentRoute: Route by newNavArgument("key_extra_type")
    val termsOfServiceRoute: Route by newNavArgument("key_extra_tos_type")

    /**
     * Held once, so createGraphBuilder and getGraph always return the same function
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
    override fun getGraph(nestedGraphs: (NavGraphBuilder, Context) -> Unit): (NavGraphBuilder, Context) -> Unit = createGraphBuilder()

    fun createNavGraph(context: Context, navController: NavController): NavGraph {
        val startRoute = this.startRoute.fullRoute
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
        val startRoute = this.startRoute.fullRoute
        val builder = NavGraphBuilder(navigatorProvider, startRoute, null)
        createGraphBuilder().invoke(builder, context)
        return builder.build()
    }
}
