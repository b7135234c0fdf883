/*
 * Wraps the fragment's NavController in shorter navigation calls by destination id, directions,
 * Route or route string, plus a back-press interceptor. Each call looks up findNavController from
 * the fragment, so it needs the fragment to be hosted in a navigation graph.
 */
package at.ixvalor.android.core.common.extensions

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.navigation.Route

fun Fragment.navigateToId(@IdRes resId: Int) {
    findNavController().navigate(resId)
}

fun Fragment.navigateToIdWithArgs(@IdRes resId: Int, args: Bundle?) {
    findNavController().navigate(resId, args)
}

fun Fragment.navigateToIdWithOptions(@IdRes resId: Int, args: Bundle?, navOptions: NavOptions?) {
    findNavController().navigate(resId, args, navOptions)
}

fun Fragment.navigateToDirections(directions: NavDirections) {
    findNavController().navigate(directions)
}

fun Fragment.navigate(directions: NavDirections) = navigateToDirections(directions)

fun Fragment.navigateToRoute(
    route: Route,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
) {
    // Navigates by the route's fullRoute string, the same path the String overload takes.
    findNavController().navigate(route.fullRoute, navOptions, navigatorExtras)
}

fun Fragment.navigateToRoute(
    route: String,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
) {
    findNavController().navigate(route, navOptions, navigatorExtras)
}

fun Fragment.navigateUp(): Boolean {
    return findNavController().navigateUp()
}

fun Fragment.interceptBackPress() {
    // Tied to viewLifecycleOwner, so the callback is removed when the fragment's view is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
        this.viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling the callback first lets the following onBackPressed reach the next
                // callback or the default behavior instead of re-entering this one.
                isEnabled = false
                findNavController().setResultCanceled()
                requireActivity().onBackPressed()
            }
        },
    )
}
