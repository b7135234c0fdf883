package app.functional;

/**
 * Declares a function from T to R whose apply may throw any checked exception.
 */
public interface ThrowingFunction<T, R> {
    R apply(T value) throws Exception;
}
