package app.work.timeout

import androidx.work.RunnableScheduler
import androidx.work.impl.a0_2
import androidx.work.impl.o0_2
import java.util.concurrent.TimeUnit

/**
 * Hands a token back to [launcher] once [timeoutMs] has passed since [schedule],
 * unless [cancel] was called for that token first.
 */
class TokenTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: o0_2,
    private val timeoutMs: Long = NINETY_MINUTES
) {

    private val lock = Any()

    private val pendingTimeouts = mutableMapOf<a0_2, Runnable>()

    fun cancel(token: a0_2) {
        // The map is only touched under the lock, and the scheduler is called outside it.
        val runnable = synchronized(lock) {
            pendingTimeouts.remove(token)
        }
        runnable?.let { runnableScheduler.cancel(it) }
    }

    fun schedule(token: a0_2) {
        val runnable = Runnable { onTimeout(token) }
        synchronized(lock) {
            // Scheduling a token again replaces its stored runnable, so cancel then reaches only
            // the latest one.
            pendingTimeouts[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }

    /**
     * The token's map entry is not removed here; only cancel removes it.
     */
    private fun onTimeout(token: a0_2) {
        launcher.c(token, 3)
    }

    private companion object {
        /**
         * 90 minutes is 5,400,000 ms.
         */
        val NINETY_MINUTES = TimeUnit.MINUTES.toMillis(90)
    }
}
