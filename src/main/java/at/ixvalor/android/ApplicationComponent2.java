/*
 * A final class with no fields or methods; instances would carry nothing.
 */
package at.ixvalor.android;

public final class ApplicationComponent2 {

}
