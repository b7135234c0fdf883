/*
 * An empty final class: no fields, no methods, no subclasses.
 */
package at.ixvalor.android;

public final class EmptyHolderA0 {
}
