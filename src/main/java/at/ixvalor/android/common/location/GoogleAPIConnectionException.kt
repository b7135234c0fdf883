/*
 * Unchecked exception that carries the Play services ConnectionResult from a failed availability
 * check.
 */
package at.ixvalor.android.common.location

import com.google.android.gms.common.ConnectionResult

class GoogleAPIConnectionException(detailMessage: String, val connectionResult: ConnectionResult) : RuntimeException(detailMessage)
