package at.ixvalor.android.core.common.navigation

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Route of a [PscNavigation] property: the graph id of the navigation and the property name, with
 * the optional argument, e.g. `val happyRoute by newNavArgument()` in a graph with id 12 gives "12_happyRoute".
 */
class RouteDelegate(private val argumentName: String?) : ReadOnlyProperty<PscNavigation, Route> {
    override fun getValue(thisRef: PscNavigation, property: KProperty<*>): Route =
        Route(thisRef.graphId, property.name, argumentName)
}
