/*
 * Declares a final class with no state or behaviour.
 */
package at.ixvalor.android;

public final class EmptyHolderA1 {
}
