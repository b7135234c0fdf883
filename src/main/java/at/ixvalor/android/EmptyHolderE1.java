/*
 * A final class without members, only the implicit public constructor.
 */
package at.ixvalor.android;

public final class EmptyHolderE1 {
}
