/*
 * A final class with no fields or methods, so it maps nothing.
 */
package at.ixvalor.android;

public final class ConsentResultMapper {
}
