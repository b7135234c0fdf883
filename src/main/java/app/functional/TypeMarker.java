package app.functional;

/**
 * Declares an empty generic marker interface that carries only a type parameter.
 */
public interface TypeMarker<T> {
}
