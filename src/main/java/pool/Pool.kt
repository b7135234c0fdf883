package pool

/**
 * Implementations decide capacity; acquire returns null rather than creating instances.
 */
public interface Pool<T : Any> {
    /**
     * Acquire an instance from the pool if available, otherwise null.
     *
     * @return An instance or null if no more instances available.
     */
    public fun acquire(): T?

    /**
     * Release an instance to the pool.
     *
     * @param instance The instance to release.
     * @return Whether the instance was put in the pool.
     *
     *
     * Note: it is an error to release the same object more than once unless it has been
     * acquired again.
     */
    public fun release(instance: T): Boolean
}
