/*
 * Declares a final class with nothing inside it.
 */
package at.ixvalor.android;

public final class EmptyHolderG {
}
