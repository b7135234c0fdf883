/*
 * Builds the two-screen navigation graph for adding money: an add-money screen, where the graph
 * starts, and a scan-PIN screen. Routes are delegated properties, and a lambda on NavGraphBuilder
 * registers both fragment destinations once it receives a Context.
 */
package at.ixvalor.android.mypaysafecard

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.mypaysafecard.addmoney.MyIxvalorAddMoneyFragment
import at.ixvalor.android.scanpin.ScanPinFragment
import strings.StringIds

object MyIxvalorAddMoneyNavigation : PscNavigation(ResourceIds.myIxvalorAddMoney) {
    /**
     * startRoute reads addMoneyRoute while the object initialises, so this declaration must stay
     * above it.
     */
    val addMoneyRoute: Route by newNavArgument()
    val scanPinRoute: Route by newNavArgument()

    override val startRoute: Route = addMoneyRoute

    /**
     * Each builder is configured through pscNavDestination before destination() builds it into
     * the graph. Settings applied after that call are not seen. The scan-PIN screen is given no
     * title string.
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit =
        { context ->
            val addMoneyDestination = FragmentNavigatorDestinationBuilder(
                provider.getNavigator(FragmentNavigator::class.java),
                addMoneyRoute.fullRoute,
                MyIxvalorAddMoneyFragment::class,
            )
            addMoneyDestination.pscNavDestination(
                context,
                addMoneyRoute,
                route,
                StringIds.myIxvalorAddMoneyTitle,
                null,
            )
            destination(addMoneyDestination)

            val scanPinDestination = FragmentNavigatorDestinationBuilder(
                provider.getNavigator(FragmentNavigator::class.java),
                scanPinRoute.fullRoute,
                ScanPinFragment::class,
            )
            scanPinDestination.pscNavDestination(
                context,
                scanPinRoute,
                route,
                null,
                null,
            )
            destination(scanPinDestination)
        }

    /**
     * Returns the stored lambda without running it. The caller runs it later with a
     * NavGraphBuilder receiver and a Context, and only then are the destinations added.
     */
    override fun createGraphBuilder() = destinations
}
