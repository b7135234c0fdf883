package context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the currently available context and notifies registered listeners
 * whenever a context becomes available.
 */
class ContextAwareHelper {
    /**
     * Volatile so a context stored or cleared on one thread is seen by readers on other threads.
     */
    @Volatile
    var context: Context? = null
        private set

    /**
     * A copy-on-write set lets provideContext iterate while listeners are added or removed; adding
     * the same listener twice keeps one entry.
     */
    private val listeners: MutableSet<OnContextAvailableListener> = CopyOnWriteArraySet()

    /**
     * Registers a listener; if a context is already available it is delivered immediately.
     */
    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        // The listener is called before it is added, so this call is not repeated by the loop in
        // provideContext.
        val contextAvailable = context
        if (contextAvailable != null) {
            listener.onContextAvailable(contextAvailable)
        }
        listeners.add(listener)
    }

    fun removeOnContextAvailableListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }

    /**
     * Listeners stay registered and get the next context passed to provideContext.
     */
    fun clearContext() {
        context = null
    }

    /**
     * Stores the given context and dispatches it to all registered listeners.
     */
    fun provideContext(context: Context) {
        this.context = context
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }
}
