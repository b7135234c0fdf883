package injection

import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Finds a component (for example a subcomponent builder) held by a context: the context itself,
 * one of the contexts it wraps, the application, or the application's DI component.
 */
object ComponentFinder {

    @JvmStatic
    fun <T> find(context: Context, type: Class<T>): T {
        var current: Context? = context
        while (current != null) {
            if (type.isInstance(current)) {
                return type.cast(current)
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        val application = context.applicationContext
        if (type.isInstance(application)) {
            return type.cast(application)
        }
        val component = (application as? GeneratedComponentManager<*>)?.generatedComponent()
        if (type.isInstance(component)) {
            return type.cast(component)
        }
        throw IllegalStateException("No ${type.simpleName} found for $context")
    }
}
