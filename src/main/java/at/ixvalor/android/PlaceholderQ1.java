/*
 * A final class that declares no fields or methods and no state.
 */
package at.ixvalor.android;

public final class PlaceholderQ1 {
}
