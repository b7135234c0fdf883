/*
 * Keeps one pending timeout runnable per StartStopToken in a lock-guarded map. schedule stores the
 * runnable and queues it for timeoutMs, 90 minutes by default, and cancel removes it and unqueues
 * it. When a runnable fires, the launcher stops that token's work with the constant 3.
 */
package app.work.timeout

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

/**
 * Hands a token back to [launcher] once [timeoutMs] has passed since [schedule],
 * unless [cancel] was called for that token first.
 */
class TokenTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = NINETY_MINUTES
) {

    private val lock = Any()

    private val pendingTimeouts = mutableMapOf<StartStopToken, Runnable>()

    fun cancel(token: StartStopToken) {
        val runnable = synchronized(lock) {
            pendingTimeouts.remove(token)
        }
        runnable?.let { runnableScheduler.cancel(it) }
    }

    fun schedule(token: StartStopToken) {
        val runnable = Runnable { onTimeout(token) }
        synchronized(lock) {
            // A second schedule for the same token replaces the stored runnable, so cancel then
            // unqueues only the newest one.
            pendingTimeouts[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }

    private fun onTimeout(token: StartStopToken) {
        launcher.stopWork(token, 3)
    }

    private companion object {
        val NINETY_MINUTES = TimeUnit.MINUTES.toMillis(90)
    }
}
