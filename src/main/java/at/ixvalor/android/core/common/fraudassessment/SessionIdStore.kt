package at.ixvalor.android.core.common.fraudassessment

/**
 * Stores a [SessionId] in a local data source.
 */
interface SessionIdStore {

    /**
     * Persists a session id.
     */
    fun save(sessionId: SessionId)

    /**
     * Returns a persisted session id or an empty session id.
     */
    fun read(): SessionId
}
