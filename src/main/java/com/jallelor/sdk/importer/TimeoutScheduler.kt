/*
 * Runs a task once after a fixed delay, keeping at most one pending Timer. schedule cancels the
 * previous Timer under a shared lock and starts a new one. When the delay passes, the task is
 * passed to the executor and the Timer cancels itself.
 */
package com.jallelor.sdk.importer

import com.jallelor.sdk.utils.ExecutorFactory
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService

public class TimeoutScheduler(
    private val timeoutMillis: Long
) {

    private var timer: Timer? = null
    private val lock = Any()
    private val executor: ExecutorService = ExecutorFactory.newExecutor(
        "TimeoutProcessor",
        ExecutorFactory.Priority.MEDIUM,
        ExecutorFactory.QueuePolicy.RUN_TASK_ONLY_IF_IDLE
    )

    public fun cancelTimer() {
        synchronized(lock) {
            timer?.let {
                it.cancel()
                timer = null
            }
        }
    }

    // Replaces any pending timeout; the task runs on the executor once the delay has passed
    public fun schedule(task: () -> Unit) {
        synchronized(lock) {
            // The lock is reentrant, so calling cancelTimer while already holding it does not
            // deadlock.
            cancelTimer()
            val newTimer = Timer()
            timer = newTimer
            newTimer.schedule(object : TimerTask() {
                public override fun run() {
                    executor.execute(FunctionRunnable(task))
                    // The timeout has fired once, so its Timer thread is no longer needed.
                    newTimer.cancel()
                    synchronized(lock) {
                        // Clear the field only if no later schedule call has already replaced this
                        // timer.
                        if (timer === newTimer) timer = null
                    }
                }
            }, timeoutMillis)
        }
    }

    private class FunctionRunnable(private val function: () -> Unit) : Runnable {
        public override fun run() {
            function.invoke()
        }
    }
}
