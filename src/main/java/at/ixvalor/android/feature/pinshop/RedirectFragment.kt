/*
 * Hosts a web page flow that begins at the fragment's own URL argument and watches outgoing URL
 * requests for two exits. A request that starts with the cancel prefix and carries a status moves
 * to the order screen. A request that starts with the return prefix and carries an order ID moves
 * to the success screen. Every other request goes to the base class. Arguments are read from the
 * fragment's bundle on each access.
 */
package at.ixvalor.android.feature.pinshop

import android.net.Uri
import android.os.Parcelable
import android.webkit.WebResourceRequest
import androidx.annotation.Keep
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.feature.pinshop.order.PinShopOrderFragment
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class RedirectFragment : PinShopBaseFragment(R.layout.fragment_redirect) {
    override fun getStartUrl(): Uri? = Uri.parse(args.url)

    override fun closeScreen() {
        navigateUp()
    }

    /**
     * The cancel check comes first, so a URL matching both prefixes goes to the order screen.
     * Returning true reports the request as handled after navigating.
     */
    override fun handleExternalUrl(request: WebResourceRequest): Boolean {
        val status = request.url.getQueryParameter("status")
        val url = request.url.toString()
        if (url.startsWith(args.cancelUrl) && status != null) {
            val orderRoute = PinShopNavigation.orderRoute
            val orderArgs = PinShopOrderFragment.Args(orderStatus = status)
            // This throws IllegalArgumentException when the route has no argument name, before the
            // placeholder "{name}" in the route string is replaced.
            requireNotNull(orderRoute.argumentName) { "Required value '${orderRoute.argumentName}' was null." }
            // Route arguments are passed as URL-encoded JSON without surrounding quotes
            val encodedArgs = Uri.encode(Json.encodeToString(orderArgs).removePrefix("\"").removeSuffix("\""))
            navigateToRoute(
                orderRoute.fullRoute.replace("{${orderRoute.argumentName}}", encodedArgs),
                navOptions {
                    // Inclusive popUpTo removes the start route and every entry above it, so
                    // pressing back from the order screen does not reopen this web page.
                    popUpTo(PinShopNavigation.startRoute.fullRoute) {
                        inclusive = true
                    }
                },
            )
        } else {
            val orderId = request.url.getQueryParameter("orderID")
            val returnUrl = request.url.toString()
            if (returnUrl.startsWith(args.returnUrl) && orderId != null) {
                val successRoute = PinShopNavigation.successRoute
                val successArgs = SuccessFragment.Args(orderId, args.autoTopUp)
                // This uses the same null guard and placeholder substitution as the cancel branch,
                // but with the success route's argument name.
                requireNotNull(successRoute.argumentName) { "Required value '${successRoute.argumentName}' was null." }
                val encodedArgs = Uri.encode(Json.encodeToString(successArgs).removePrefix("\"").removeSuffix("\""))
                navigateToRoute(
                    successRoute.fullRoute.replace("{${successRoute.argumentName}}", encodedArgs),
                    navOptions {
                        // This clears the back stack through the root route, inclusive, rather
                        // than only through the start route as the cancel branch does.
                        popUpTo(PinShopNavigation.rootRoute.fullRoute) {
                            inclusive = true
                        }
                    },
                )
            } else {
                // This also covers a URL that matches a prefix but lacks its query parameter.
                return super.handleExternalUrl(request)
            }
        }
        return true
    }

    /**
     * The bundle is read again on every access, and a missing entry throws a NullPointerException.
     */
    private val args: Args
        get() = requireArguments().getParcelable<Args>(KEY_ARGS)!!

    @Keep
    @Parcelize
    @Serializable
    data class Args(
        val url: String,
        val cancelUrl: String,
        val returnUrl: String,
        val autoTopUp: Boolean,
    ) : Parcelable

    companion object {
        const val KEY_ARGS = "key_args"
    }
}
