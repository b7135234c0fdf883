/*
 * Declares a single-method callback that takes a value of type T.
 */
package pool

public interface Consumer<T> {
    public fun accept(value: T)
}
