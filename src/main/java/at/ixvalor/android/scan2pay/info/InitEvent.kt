/*
 * Init signal whose nullable flags decide which view-model stream reacts to it.
 */
package at.ixvalor.android.scan2pay.info

data class InitEvent(
    val resultCanceled: Boolean?,
    val authenticationSuccessful: Boolean?
)
