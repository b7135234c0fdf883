/*
 * A final class without fields or methods; it holds nothing.
 */
package at.ixvalor.android;

public final class FragmentComponent {
}
