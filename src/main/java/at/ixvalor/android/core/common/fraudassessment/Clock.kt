/*
 * Wraps System.currentTimeMillis so session code reads time through an injected instance.
 */
package at.ixvalor.android.core.common.fraudassessment

class Clock {

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
