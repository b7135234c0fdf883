/*
 * Registers the pin shop's navigation destinations (order, redirect, success, status and bank
 * search) in one graph whose start is the order screen. Every fragment destination except status
 * takes one typed argument. Each typed argument gets its own NavType: it reads and writes a
 * Parcelable in the Bundle and decodes its value from a JSON string. Nothing is built when the
 * object loads; the destinations lambda runs only when createGraphBuilder's result is invoked on a
 * NavGraphBuilder with a Context.
 */
package at.ixvalor.android.feature.pinshop

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.feature.pinshop.order.PinShopOrderFragment
import at.ixvalor.android.feature.pinshop.search.ItemsSearchFragment
import kotlinx.serialization.json.Json
import resources.Strings

object PinShopNavigation : PscNavigation(ResourceIds.pinShop) {

    /**
     * The redirect, success and bank search routes below all reuse the argument key "key_args", so
     * each of their fragments finds its Args under the same key.
     */
    val orderRoute by newNavArgument("key_order_status")

    val redirectRoute by newNavArgument("key_args")

    val successRoute by newNavArgument("key_args")

    /**
     * Built directly from graphId with the argument name "args" rather than through
     * newNavArgument, and passed to addPscStatusFragmentDestination instead of pscNavDestination.
     */
    val statusRoute = Route(graphId, "status", "args")

    val bankSearchRoute by newNavArgument("key_args")

    /**
     * Navigating into the graph without a target lands on the order screen, which is why only that
     * destination gets a default argument.
     */
    override val startRoute: Route = orderRoute

    /**
     * Destinations are added in the order they are built, and each builder is finished with
     * destination() only after pscNavDestination has configured its argument.
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        val orderBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            orderRoute.fullRoute,
            PinShopOrderFragment::class
        )
        orderBuilder.pscNavDestination(context, orderRoute, route, Strings.defaultTitle, {
            // Args are stored as Parcelable in the bundle and parsed from JSON in deep links
            // Opened from the app without a deep link: no preselected amount, method or status.
            defaultValue = PinShopOrderFragment.Args()
            // Passing false marks the type as non-nullable, so null is not accepted as a value for
            // this argument.
            type = object : NavType<PinShopOrderFragment.Args>(false) {
                // Returns null rather than throwing when the key is absent or holds another
                // Parcelable class.
                override fun get(bundle: Bundle, key: String): PinShopOrderFragment.Args? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable(key, PinShopOrderFragment.Args::class.java)
                    } else {
                        // On API levels below 33 the untyped getParcelable is used, and the safe
                        // cast turns a mismatched class into null instead of a ClassCastException.
                        bundle.getParcelable<Parcelable>(key) as? PinShopOrderFragment.Args
                    }

                // Malformed or mismatched JSON makes decodeFromString throw, so a bad string value
                // fails here and no Args object is built.
                override fun parseValue(value: String): PinShopOrderFragment.Args =
                    Json.decodeFromString(PinShopOrderFragment.Args.serializer(), value)

                // Storing the object itself, not its JSON, is what lets get() read it back with
                // getParcelable.
                override fun put(bundle: Bundle, key: String, value: PinShopOrderFragment.Args) {
                    bundle.putParcelable(key, value)
                }
            }
        })
        destination(orderBuilder)

        val redirectBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            redirectRoute.fullRoute,
            RedirectFragment::class
        )
        redirectBuilder.pscNavDestination(context, redirectRoute, route, Strings.defaultTitle, {
            // Same Parcelable and JSON handling as the order argument, but with no defaultValue
            // set here.
            type = object : NavType<RedirectFragment.Args>(false) {
                override fun get(bundle: Bundle, key: String): RedirectFragment.Args? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable(key, RedirectFragment.Args::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>(key) as? RedirectFragment.Args
                    }

                override fun parseValue(value: String): RedirectFragment.Args =
                    Json.decodeFromString(RedirectFragment.Args.serializer(), value)

                override fun put(bundle: Bundle, key: String, value: RedirectFragment.Args) {
                    bundle.putParcelable(key, value)
                }
            }
        })
        destination(redirectBuilder)

        val successBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            successRoute.fullRoute,
            SuccessFragment::class
        )
        successBuilder.pscNavDestination(context, successRoute, route, Strings.defaultTitle, {
            // Mirrors the redirect argument's NavType, typed to SuccessFragment.Args.
            type = object : NavType<SuccessFragment.Args>(false) {
                override fun get(bundle: Bundle, key: String): SuccessFragment.Args? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable(key, SuccessFragment.Args::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>(key) as? SuccessFragment.Args
                    }

                override fun parseValue(value: String): SuccessFragment.Args =
                    Json.decodeFromString(SuccessFragment.Args.serializer(), value)

                override fun put(bundle: Bundle, key: String, value: SuccessFragment.Args) {
                    bundle.putParcelable(key, value)
                }
            }
        })
        destination(successBuilder)

        // status
        addPscStatusFragmentDestination(context, statusRoute)

        val bankSearchBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            bankSearchRoute.fullRoute,
            ItemsSearchFragment::class
        )
        bankSearchBuilder.pscNavDestination(context, bankSearchRoute, route, Strings.searchTitle, {
            // The search destination uses the same argument pattern but takes Strings.searchTitle
            // instead of the default title.
            type = object : NavType<ItemsSearchFragment.Args>(false) {
                override fun get(bundle: Bundle, key: String): ItemsSearchFragment.Args? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable(key, ItemsSearchFragment.Args::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>(key) as? ItemsSearchFragment.Args
                    }

                override fun parseValue(value: String): ItemsSearchFragment.Args =
                    Json.decodeFromString(ItemsSearchFragment.Args.serializer(), value)

                override fun put(bundle: Bundle, key: String, value: ItemsSearchFragment.Args) {
                    bundle.putParcelable(key, value)
                }
            }
        })
        destination(bankSearchBuilder)
    }

    /**
     * Returns the lambda itself without running it, so a new set of destinations is built on each
     * invocation.
     */
    override fun createGraphBuilder() = destinations
}
