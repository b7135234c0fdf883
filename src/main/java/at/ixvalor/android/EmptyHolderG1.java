/*
 * A memberless final class; nothing can extend it.
 */
package at.ixvalor.android;

public final class EmptyHolderG1 {
}
