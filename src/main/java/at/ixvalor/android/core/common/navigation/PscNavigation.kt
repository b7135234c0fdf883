/*
 * Base for a feature's navigation graph: subclasses supply a start route and their destinations,
 * and getGraph wraps those, plus any nestedGraphs passed in, inside one nested graph registered
 * under rootRoute.
 */
package at.ixvalor.android.core.common.navigation

import android.content.Context
import androidx.annotation.IdRes
import androidx.navigation.NavGraphBuilder

abstract class PscNavigation(@IdRes val graphId: Int) {
    abstract val startRoute: Route
    open val rootRoute: Route by newNavArgument()

    protected abstract fun createGraphBuilder(): NavGraphBuilder.(Context) -> Unit

    open fun getGraph(nestedGraphs: NavGraphBuilder.(Context) -> Unit): NavGraphBuilder.(Context) -> Unit = {
        navigationGraph(this, startRoute, rootRoute) {
            this@PscNavigation.createGraphBuilder().invoke(this, it)
            nestedGraphs.invoke(this, it)
        }
    }
}
