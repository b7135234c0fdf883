/*
 * Empty and final; its instances carry no state.
 */
package at.ixvalor.android;

public final class EmptyHolderH2 {
}
