package at.ixvalor.android.core.common.fraudassessment

import rx.Observable

/**
 * Describes a source from which a session id can be fetched and observed.
 */
interface SessionIdSource {

    /**
     * Returns null when no session id can be fetched.
     */
    suspend fun fetchSessionId(): String?

    fun observeSessionId(): Observable<String>
}
