package app.res.views

/**
 * Typed key-value extras handed to a ViewModel initializer.
 */
abstract class CreationExtras {
    /**
     * Key for accessing an element in [CreationExtras].
     * @param T Type of element that can be accessed using the key
     */
    interface Key<T>

    /**
     * Storage for the elements of these extras.
     */
    private val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns an element associated with the given [key]
     * @param key [Key] of the element in the collection that is returned.
     * @return An element associated with the given [key] or `null` if no element with such key.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    internal fun asMap() = this.extras

    /**
     * Default implementation of [CreationExtras] that has no elements.
     */
    object Empty : CreationExtras() {
        /**
         * Has no elements, so every key yields null.
         */
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }
}
