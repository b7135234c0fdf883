package at.ixvalor.android.core.common

/**
 * Unchecked cast of a value to the requested type
 */
fun <T> cast(obj: Any?): T =
    castImpl(obj)

/**
 * T is erased, so nothing is checked here. A wrong type only fails where the caller uses the
 * result.
 */
private fun <T> castImpl(obj: Any?): T =
    obj as T
