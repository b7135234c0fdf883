/*
 * Builds the in-app verification navigation graph from three screens: a verification screen that
 * takes a TokenInfo argument, a success screen and a status screen. The destinations lambda
 * registers these screens with titles from ResourceIds and also declares token_info at graph
 * level. tokenInfoType defines how that argument is put into a Bundle, read back from one and
 * parsed from a JSON string.
 */
package at.ixvalor.android.feature.googlepay.inappverification

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.NavigationGraphIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.ui.status.addPscStatusFragmentDestination
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import kotlinx.serialization.json.Json
import resources.ResourceIds
import app.injection.SuccessFragment2

object InAppVerificationNavigation : PscNavigation(NavigationGraphIds.inAppVerification) {
    val verificationRoute: Route by newNavArgument("token_info")

    val statusRoute: Route by newNavArgument("args")

    /**
     * The success route declares no argument.
     */
    val successRoute: Route by newNavArgument()

    /**
     * The root route carries token_info like the verification route, matching the graph-level
     * argument declared below.
     */
    override val rootRoute: Route by newNavArgument("token_info")

    /**
     * The graph opens on the verification screen.
     */
    override val startRoute: Route = verificationRoute

    /**
     * This runs only when the graph is built, so it can use tokenInfoType, which is declared
     * further down.
     */
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        val verificationDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            verificationRoute.fullRoute,
            InAppVerificationFragment::class,
        )
        verificationDestination.pscNavDestination(
            context,
            verificationRoute,
            route,
            ResourceIds.inAppVerificationTitle,
            { type = tokenInfoType },
        )
        destination(verificationDestination)

        val successDestination = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            successRoute.fullRoute,
            SuccessFragment2::class,
        )
        successDestination.pscNavDestination(
            context,
            successRoute,
            route,
            ResourceIds.inAppVerificationResultTitle,
            null,
        )
        destination(successDestination)

        addPscStatusFragmentDestination(
            context,
            statusRoute,
            ResourceIds.inAppVerificationResultTitle,
        )

        argument("token_info") {
            // This uses the same NavType as the verification destination, so the graph argument
            // and the screen argument decode the same way.
            type = tokenInfoType
        }
    }

    override fun createGraphBuilder() = destinations

    val tokenInfoType: NavType<TokenInfo> = object : NavType<TokenInfo>(isNullableAllowed = false) {

        // Returns null when the key is missing or, below API 33, when the stored Parcelable is not
        // a TokenInfo.
        override fun get(bundle: Bundle, key: String): TokenInfo? {
            return when {
                // API 33 and newer uses the type-checked overload, which replaces the deprecated
                // untyped call.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getParcelable(key, TokenInfo::class.java)
                else -> @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>(key) as? TokenInfo
            }
        }

        // Used when the value arrives as a string; the text must be JSON that fits TokenInfo's
        // serializer, or decoding throws.
        override fun parseValue(value: String): TokenInfo {
            return Json.decodeFromString(TokenInfo.serializer(), value)
        }

        // Stored as a Parcelable, which get reads back.
        override fun put(bundle: Bundle, key: String, value: TokenInfo) {
            bundle.putParcelable(key, value)
        }
    }
}
