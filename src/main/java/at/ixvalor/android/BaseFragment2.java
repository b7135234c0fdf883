/*
 * A final class with no fields or methods, so it carries no state.
 */
package at.ixvalor.android;

public final class BaseFragment2 {

}
