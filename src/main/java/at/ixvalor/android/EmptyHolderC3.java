/*
 * An empty final class with only the implicit public constructor.
 */
package at.ixvalor.android;

public final class EmptyHolderC3 {
}
