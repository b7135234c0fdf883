/*
 * Builds the dashboard navigation graph from three destinations: the tab host as start
 * destination, a balance details screen with a title, and a pay dialog. The host destination and
 * the graph itself both declare a start_fragment enum argument that defaults to MY_PAYSAFE.
 * MyDashboardViewModel later reads that argument from its SavedStateHandle to choose the first
 * tab.
 */
package at.ixvalor.android.feature.dashboard

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import app.dashboard.DashboardFragment
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.addPscDialogDestination
import at.ixvalor.android.core.common.navigation.addPscFragmentDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails.BalanceDetailsFragment
import resources.R as ResourcesR

/**
 * Navigation host for the dashboard feature module.
 */
object MyDashboardNavigation : PscNavigation(ResourceIds.dashboardNavigation) {

    /**
     * rootRoute and dashboardRoute are both declared with the start_fragment argument name.
     */
    override val rootRoute: Route by newNavArgument("start_fragment")
    private val dashboardRoute: Route by newNavArgument("start_fragment")
    internal val balanceDetailsRoute: Route by newNavArgument()
    internal val payRoute: Route by newNavArgument()

    /**
     * The graph opens on the tab host, so entering it without arguments shows the default tab.
     */
    override val startRoute: Route = dashboardRoute

    /**
     * Kept as an extension lambda that takes a Context; createGraphBuilder returns it without
     * running it.
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        addPscFragmentDestination<MyDashboardFragment>(context, dashboardRoute, null, {
            type = NavType.EnumType(DashboardItem::class.java)
            defaultValue = DashboardItem.getDefault()
        })
        addPscFragmentDestination<BalanceDetailsFragment>(
            context,
            balanceDetailsRoute,
            ResourcesR.string.balance_details_title
        )
        addPscDialogDestination<DashboardFragment>(context, payRoute)

        // Tab that the dashboard selects first
        argument("start_fragment") {
            // Mirrors the host destination's declaration. The key and enum type must stay in step
            // with the start_fragment lookup in MyDashboardViewModel.
            type = NavType.EnumType(DashboardItem::class.java)
            defaultValue = DashboardItem.getDefault()
        }
    }

    override fun createGraphBuilder() = destinations
}
