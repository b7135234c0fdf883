package injection

import android.content.Context
import android.content.ContextWrapper

/**
 * Finds a component (for example a subcomponent builder) held by a context: the context itself,
 * one of the contexts it wraps, or the application.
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
        throw IllegalStateException("No ${type.simpleName} found for $context")
    }
}
