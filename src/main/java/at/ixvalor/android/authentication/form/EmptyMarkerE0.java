/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package at.ixvalor.android.authentication.form;

public final class EmptyMarkerE0 {}
