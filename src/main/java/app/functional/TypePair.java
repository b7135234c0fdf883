package app.functional;

/**
 * Declares an empty marker interface with two type parameters and no methods.
 */
public interface TypePair<T1, T2> {
}
