/*
 * A final class with no members beyond the implicit constructor.
 */
package at.ixvalor.android;

public final class EmptyHolderA2 {
}
