/*
 * Helpers that assemble Navigation component graphs from Route objects, always keyed by their
 * fullRoute strings. A PscNavigation returns a graph-building lambda, which addPscGraphDestination
 * runs against the current NavGraphBuilder. Inside it, navigationGraph nests a child graph, and
 * the addPsc*Destination functions add fragment, dialog or activity destinations. Each of these
 * destinations declares a nullable string argument key_parent_nav_graph that defaults to the
 * enclosing graph's route, which a Fragment reads back through getParentNavGraph. A custom NavType
 * turns JSON string maps into Bundles.
 */
@file:JvmName("NavigationKt")

package at.ixvalor.android.core.common.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorDestinationBuilder
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.get
import at.ixvalor.android.core.common.extensions.toBundle
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

fun navigationGraph(
    navGraphBuilder: NavGraphBuilder,
    startDestination: Route,
    route: Route,
    builder: NavGraphBuilder.() -> Unit
) {
    // The start destination is referenced by its fullRoute string, so it should match a
    // destination that builder adds to the nested graph.
    navGraphBuilder.buildNavGraph(startDestination.fullRoute, route.fullRoute, builder)
}

fun NavGraphBuilder.addPscGraphDestination(
    context: Context,
    pscNavigation: PscNavigation,
    nestedGraphs: NavGraphBuilder.(Context) -> Unit = {}
) {
    // getGraph only returns a lambda; nothing is added to this builder until applyGraphBuilder
    // invokes it with this builder as receiver.
    val graphBuilder = pscNavigation.getGraph(nestedGraphs)
    applyGraphBuilder(context, graphBuilder)
}

fun NavGraphBuilder.applyGraphBuilder(
    context: Context,
    builder: NavGraphBuilder.(Context) -> Unit
) {
    return builder(context)
}

/**
 * The false argument makes the type non-nullable; values are stored and read back as nested
 * Bundles under the given key.
 */
private val bundleNavType = object : NavType<Bundle>(false) {
    override fun get(bundle: Bundle, key: String): Bundle? {
        // Yields null when the key is absent; a non-Bundle value under the key makes the cast
        // throw ClassCastException.
        return bundle[key] as Bundle?
    }

    override fun parseValue(value: String): Bundle {
        // Only a flat JSON object of string keys to string values decodes, for example {"a":"1"};
        // nested objects or numbers make decoding throw before toBundle runs.
        val map = Json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), value)

        return map.toBundle()
    }

    override fun put(bundle: Bundle, key: String, value: Bundle) {
        bundle.putBundle(key, value)
    }
}

/**
 * Null when the fragment has no arguments or the key was never set; pscNavDestination declares
 * this key with the enclosing graph's route as its default.
 */
fun Fragment.getParentNavGraph() = arguments?.getString("key_parent_nav_graph")

fun getBundleNavType(): NavType<Bundle> = bundleNavType

private fun NavGraphBuilder.buildNavGraph(startDestination: String, route: String, builder: NavGraphBuilder.() -> Unit) {
    // The child builder shares this builder's navigator provider so it can create the same
    // destination kinds, and it is added to the parent only after builder has filled it.
    val graph = NavGraphBuilder(provider, startDestination, route)
    builder.invoke(graph)
    this.destination(graph)
}

fun <T : NavDestination> NavDestinationBuilder<out T>.pscNavDestination(
    context: Context,
    route: Route,
    parentRoute: String?,
    @StringRes label: Int? = null,
    argumentBuilder: (NavArgumentBuilder.() -> Unit)? = null,
    vararg deepLinkBuilder: NavDeepLinkDslBuilder.() -> Unit,
) {
    // With no label resource the destination keeps a null label instead of resolving a string.
    this.label = label?.let { context.getString(it) }
    for (link in deepLinkBuilder) {
        this.deepLink(link)
    }
    // parentRoute is the enclosing graph's route, which may itself be null, hence the nullable
    // type.
    argument("key_parent_nav_graph") {
        type = NavType.StringType
        defaultValue = parentRoute
        nullable = true
    }
    // The route's own argument is declared only when the Route names one and a builder is given;
    // otherwise its {name} placeholder in fullRoute gets no declared type or default.
    if (route.argumentName != null && argumentBuilder != null) argument(route.argumentName, argumentBuilder)
}

fun newNavArgument(argName: String? = null) = RouteDelegate(argName)

inline fun <reified F : Fragment> NavGraphBuilder.addPscFragmentDestination(
    context: Context,
    route: Route,
    @StringRes label: Int? = null,
    noinline argumentBuilder: (NavArgumentBuilder.() -> Unit)? = null,
    vararg deepLinkBuilder: NavDeepLinkDslBuilder.() -> Unit,
) {
    // this.route, the enclosing graph's route, is what becomes the parent-graph default on the new
    // destination.
    val destination = FragmentNavigatorDestinationBuilder(provider[FragmentNavigator::class], route.fullRoute, F::class)
    destination.pscNavDestination(context, route, this.route, label, argumentBuilder, *deepLinkBuilder)
    destination(destination)
}

inline fun <reified F : DialogFragment> NavGraphBuilder.addPscDialogDestination(
    context: Context,
    route: Route,
    @StringRes label: Int? = null,
    noinline argumentBuilder: (NavArgumentBuilder.() -> Unit)? = null,
) {
    // Unlike the fragment variant, dialog destinations are added without deep links.
    val destination = DialogFragmentNavigatorDestinationBuilder(provider[DialogFragmentNavigator::class], route.fullRoute, F::class)
    destination.pscNavDestination(context, route, this.route, label, argumentBuilder)
    destination(destination)
}

inline fun <reified A : Activity> NavGraphBuilder.addPscActivityDestination(
    context: Context,
    route: Route,
    @StringRes label: Int? = null,
    noinline argumentBuilder: (NavArgumentBuilder.() -> Unit)? = null,
) {
    val destination = ActivityNavigatorDestinationBuilder(provider[ActivityNavigator::class], route.fullRoute)
    destination.pscNavDestination(context, route, this.route, label, argumentBuilder)
    // Set after the shared setup; ActivityNavigator starts this class when the destination is
    // navigated to.
    destination.activityClass = A::class
    destination(destination)
}
