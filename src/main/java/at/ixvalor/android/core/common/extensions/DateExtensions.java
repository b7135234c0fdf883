/*
 * Declares an empty final class; it has no fields or methods.
 */
package at.ixvalor.android.core.common.extensions;

public final class DateExtensions {
}
