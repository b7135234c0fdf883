/*
 * Signals that no usable location fix was obtained; it carries no message or cause.
 */
package at.ixvalor.android.common.location

class NoLocationAvailableException : Exception()
