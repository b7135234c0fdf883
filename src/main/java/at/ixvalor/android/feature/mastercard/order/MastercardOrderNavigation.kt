/*
 * Builds the navigation graph for the Mastercard ordering flow. It declares the flow's routes and
 * opens on the card-info screen. A lambda registers three destinations: the info fragment, the
 * order fragment and a shared status screen. The order destination takes an OrderCardInfo argument
 * through a custom NavType, so the argument can arrive either as a Bundle entry or as a JSON
 * string.
 */
package at.ixvalor.android.feature.mastercard.order

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.PscFlowId
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.feature.mastercard.order.info.OrderCardInfoFragment
import kotlinx.serialization.json.Json
import resources.ResourceIds

internal object MastercardOrderNavigation : PscNavigation(PscFlowId.MASTERCARD) {

    /** Order card information screen. */
    val orderInfoRoute by newNavArgument()

    /**
     * Order card screen.
     */
    val orderRoute by newNavArgument("key_argument_order_info")

    /**
     * Status screen
     */
    val statusRoute by newNavArgument("args")

    /**
     * Route to the PIN top-up screen.
     */
    val pinTopUpRoute by newNavArgument()

    /**
     * Route to the PIN scanning screen.
     */
    val scanPinRoute by newNavArgument()

    /**
     * The graph opens on the info screen, so the order screen is only reached by navigating from
     * it with an OrderCardInfo argument.
     */
    override val startRoute: Route = orderInfoRoute

    /**
     * Runs with NavGraphBuilder as receiver, so provider and route here are the builder's own
     * navigator provider and graph route.
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit = { ctx ->
        val orderInfoBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            orderInfoRoute.fullRoute,
            OrderCardInfoFragment::class
        )
        orderInfoBuilder.pscNavDestination(ctx, orderInfoRoute, route, ResourceIds.mastercard_order_title, null)
        destination(orderInfoBuilder)

        val orderBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            orderRoute.fullRoute,
            OrderCardFragment::class
        )
        orderBuilder.pscNavDestination(
            ctx,
            orderRoute,
            route,
            ResourceIds.mastercard_order_card_title,
            {
                // The order card info is passed as a Parcelable, or as JSON when parsed from a string
                type = object : NavType<OrderCardInfo>(false) {
                    // Passing false to NavType above makes the argument non-nullable. On API 33
                    // and later the typed getter is used; older versions use the untyped getter
                    // with a safe cast, which returns null if the key holds some other Parcelable.
                    override fun get(bundle: Bundle, key: String): OrderCardInfo? =
                        if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getParcelable(key, OrderCardInfo::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<Parcelable>(key) as? OrderCardInfo
                        }

                    // Decodes route strings as JSON; malformed or mismatched JSON makes Json throw
                    // a SerializationException.
                    override fun parseValue(value: String): OrderCardInfo =
                        Json.decodeFromString(OrderCardInfo.serializer(), value)

                    // Even a value parsed from JSON is stored as a Parcelable, so get reads it
                    // back the same way.
                    override fun put(bundle: Bundle, key: String, value: OrderCardInfo) {
                        bundle.putParcelable(key, value)
                    }
                }
            }
        )
        destination(orderBuilder)

        addPscStatusFragmentDestination(
            /* context = */ ctx,
            /* route = */ statusRoute,
            /* titleResource = */ ResourceIds.mastercard_order_title
        )
    }

    /**
     * Hands back the lambda; the PscNavigation base invokes it with a Context to add these
     * destinations.
     */
    override fun createGraphBuilder() = destinations
}
