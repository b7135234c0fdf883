package at.ixvalor.android.core.common.fraudassessment

import rx.Observable

/**
 * Emits the profiled session id. Callers treat null or empty emissions as failed profiling.
 */
interface SessionProfiler {

    /**
     * Starts profiling and emits the resulting session id.
     * @param timeoutInMilliSeconds Period in milliseconds after which the profiler aborts the operation.
     */
    fun startProfiling(timeoutInMilliSeconds: Int): Observable<String>

    /**
     * Pauses any profiling activities.
     */
    fun onPause()

    /**
     * Resumes any profiling activities.
     */
    fun onResume()
}
