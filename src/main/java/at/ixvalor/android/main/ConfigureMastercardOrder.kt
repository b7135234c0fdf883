/*
 * Adds PinTopUpFragment and ScanPinFragment destinations to the Mastercard order graph it is
 * given, with the same steps as ConfigureIbanOrder but with routes taken from
 * MastercardOrderNavigation. The same fragment classes therefore sit in two nested graphs under
 * different routes. Each builder is configured by pscNavDestination before destination() builds
 * and adds it, and only the top-up screen receives a title.
 */
package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import resources.StringIds
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.feature.mastercard.order.MastercardOrderNavigation
import at.ixvalor.android.pintopup.PinTopUpFragment
import at.ixvalor.android.scanpin.ScanPinFragment

internal class ConfigureMastercardOrder(
    private val context: Context
) : Function2<NavGraphBuilder, Context, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder, it: Context) {
        val builder = graphBuilder
        val pinTopUpRoute = MastercardOrderNavigation.pinTopUpRoute
        // getNavigator throws if the builder's provider carries no FragmentNavigator.
        val pinTopUpDestination = FragmentNavigatorDestinationBuilder(
            builder.provider.getNavigator(FragmentNavigator::class.java),
            pinTopUpRoute.fullRoute,
            PinTopUpFragment::class
        )
        pinTopUpDestination.pscNavDestination(
            context, pinTopUpRoute, builder.route, StringIds.pinTopUpTitle, null
        )
        builder.destination(pinTopUpDestination)
        val scanPinRoute = MastercardOrderNavigation.scanPinRoute
        val scanPinDestination = FragmentNavigatorDestinationBuilder(
            builder.provider.getNavigator(FragmentNavigator::class.java),
            scanPinRoute.fullRoute,
            ScanPinFragment::class
        )
        // The scan screen is registered without a title or argument configurator.
        scanPinDestination.pscNavDestination(context, scanPinRoute, builder.route, null, null)
        builder.destination(scanPinDestination)
    }
}
