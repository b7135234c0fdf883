/*
 * Registers PscStatusFragment as a navigation destination for the given route, with an optional
 * label string resource, and sets its argument type to ArgsNavType so that Args is carried in the
 * Bundle as a Parcelable.
 */
package at.ixvalor.android.core.ui.status

import android.content.Context
import androidx.annotation.StringRes
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.addPscFragmentDestination

fun NavGraphBuilder.addPscStatusFragmentDestination(
    context: Context,
    route: Route,
    @StringRes label: Int? = null,
) {
    addPscFragmentDestination<PscStatusFragment>(
        context = context,
        route = route,
        label = label,
        argumentBuilder = {
            type = ArgsNavType()
        },
    )
}
