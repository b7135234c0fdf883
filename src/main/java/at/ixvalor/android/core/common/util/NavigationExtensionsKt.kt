package at.ixvalor.android.core.common.util

import android.content.Context
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.viewbinding.ViewBinding
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.navigation.Route

/**
 * Provides context by looking at the view's root context.
 */
fun ViewBinding.getRootContext(): Context = root.context

/**
 * Navigate via our route definition.
 *
 * @param route Route containing path and optional arguments
 * @param navOptions Additional navigation options
 * @param navigatorExtras Additional navigator extras
 */
fun ViewBinding.navigateTo(
  route: Route,
  navOptions: NavOptions? = null,
  navigatorExtras: Navigator.Extras? = null
) = navigateByRoute(route.fullRoute, navOptions, navigatorExtras)

/**
 * navigateTo passes Route.fullRoute here, so both entry points end up on the same call.
 */
fun ViewBinding.navigateByRoute(
  route: String,
  navOptions: NavOptions? = null,
  navigatorExtras: Navigator.Extras? = null
) {
    // Navigation is resolved from the binding's root view.
    root.navigateToRoute(route, navOptions, navigatorExtras)
}
