package at.ixvalor.android.core.common.fraudassessment

import rx.Observable

/**
 * Returns an [Observable] with value `true` if app fraud assessment is available.
 */
interface ProfilingAvailability {
    /**
     * Emits `true` when app fraud assessment can be used.
     */
    fun isAvailable(): Observable<Boolean>
}
