/*
 * An empty final class; only Object's methods are available.
 */
package at.ixvalor.android;

public final class EmptyHolderH0 {
}
