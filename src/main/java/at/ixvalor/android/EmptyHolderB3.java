/*
 * Declares no members; the class is final and carries no state.
 */
package at.ixvalor.android;

public final class EmptyHolderB3 {
}
