/*
 * Requests navigation to authorization for the given auth context id.
 */
package at.ixvalor.android.scan2pay.info

data class LoginEvent(val authContextId: String)
