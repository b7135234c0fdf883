/*
 * Relies on the interface's default dispatcher, Dispatchers.IO, unchanged.
 */
package at.ixvalor.android.core.common

class DefaultDispatcherProvider : DispatcherProvider
