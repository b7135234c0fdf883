/*
 * Supplies the current wall-clock time in milliseconds since the Unix epoch.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone

internal class Clock {
    fun now(): Long = System.currentTimeMillis()
}
