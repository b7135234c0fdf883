package at.ixvalor.android.core.common

/**
 * Unchecked cast of a value to the requested type, keeping null
 */
fun <T> Any?.unwrap(): T? =
    unwrapImpl<T>(this)

/**
 * Null passes through unchanged. T is erased, so a wrong type only fails at the caller.
 */
private fun <T> unwrapImpl(obj: Any?): T? =
    obj as T?
