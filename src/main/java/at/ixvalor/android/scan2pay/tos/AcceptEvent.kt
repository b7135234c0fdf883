/*
 * Immutable value holding one accepted flag, compared by content.
 */
package at.ixvalor.android.scan2pay.tos

data class AcceptEvent(val accepted: Boolean)
