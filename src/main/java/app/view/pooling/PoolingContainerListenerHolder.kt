/*
 * Stores one view's listeners in the order they were added and calls them in reverse, newest
 * first; a duplicate add is called twice.
 */
package app.view.pooling

internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun notifyReleased() {
        for (index in listeners.lastIndex downTo 0) {
            listeners[index].onRelease()
        }
    }
}
