/*
 * Marker type for inputs pushed into the manual tax ID view model's event relay.
 */
package at.ixvalor.android.login.changetaxid

internal interface ChangeTaxIdManualEvent
