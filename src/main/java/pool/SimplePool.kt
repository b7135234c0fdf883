package pool

import androidx.annotation.IntRange

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param T The pooled type.
 */
public open class SimplePool<T : Any>(@IntRange(from = 1) maxPoolSize: Int) : Pool<T> {
    private val pool: Array<Any?>
    private var size = 0

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     *
     * @throws IllegalArgumentException If the max pool size is less than one.
     */
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any>(maxPoolSize)
    }

    /**
     * A linear identity scan over the pooled slots, so equal but distinct objects count as
     * different.
     */
    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        // Releasing an instance already in the pool throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        // When the pool is full, the instance is not stored and false is returned. For example,
        // with maxPoolSize 2, releasing a, b and c returns true, true, false.
        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else {
            false
        }
    }

    /**
     * Last in, first out: after releasing a then b, acquire returns b.
     */
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // The slot is cleared so the pool keeps no reference to an instance it has handed out.
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }
}
