/*
 * A final class with no declared fields or methods.
 */
package at.ixvalor.android;

public final class EmptyHolderD3 {
}
