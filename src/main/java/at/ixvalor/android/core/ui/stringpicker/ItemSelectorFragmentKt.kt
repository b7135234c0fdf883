/*
 * Registers ItemSelectorFragment as the destination for the given route, with an optional
 * string-resource label, and gives its argument ItemSelectorConfigNavType so the config model can
 * travel through the Bundle.
 */
package at.ixvalor.android.core.ui.stringpicker

import android.content.Context
import androidx.annotation.StringRes
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.addPscFragmentDestination

fun NavGraphBuilder.addPscItemSelectorFragmentDestination(
    context: Context,
    route: Route,
    @StringRes label: Int? = null
) {
    addPscFragmentDestination<ItemSelectorFragment>(
        context,
        route,
        label = label,
        argumentBuilder = {
        type = ItemSelectorConfigNavType()
    })
}
