package app.error2

import at.ixvalor.android.core.network.error.PscError

/**
 * @param code The error code to check against the [PscError] code
 *  if available in the [Throwable].
 * @return True if the [Throwable] is a [PscError] and its code matches
 *  the provided [code], false otherwise.
 */
fun Throwable.hasErrorCode(code: Int): Boolean = (this as? PscError)?.codeInt == code
