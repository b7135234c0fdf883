/*
 * A final class that declares no state or behaviour.
 */
package at.ixvalor.android;

public final class EmptyHolderG3 {
}
