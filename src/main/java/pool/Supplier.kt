/*
 * Declares a single-method source that returns a value of type T.
 */
package pool

public interface Supplier<T> {
    public fun get(): T
}
