/*
 * A memberless final class; its instances are all interchangeable.
 */
package at.ixvalor.android;

public final class EmptyHolderC1 {
}
