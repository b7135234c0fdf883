/*
 * Passes each accepted value to a listener that is set later, and accept throws
 * NullPointerException until setListener has been called.
 */
package app.listener2

import pool.Consumer

class ListenerDelegate<T> : Consumer<T> {
    private var listener: Consumer<T>? = null

    override fun accept(o: T) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(o)
    }

    fun setListener(listener: Consumer<T>) {
        this.listener = listener
    }
}
