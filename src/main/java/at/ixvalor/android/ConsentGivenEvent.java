/*
 * A final class with no fields or methods; it carries no data.
 */
package at.ixvalor.android;

public final class ConsentGivenEvent {
}
