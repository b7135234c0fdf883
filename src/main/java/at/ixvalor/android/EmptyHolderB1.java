/*
 * A final class with nothing declared inside it.
 */
package at.ixvalor.android;

public final class EmptyHolderB1 {
}
