/*
 * A final class with no fields or methods, so it holds no state.
 */
package at.ixvalor.android;

public final class PlaceholderO1 {
}
