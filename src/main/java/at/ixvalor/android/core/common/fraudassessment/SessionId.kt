package at.ixvalor.android.core.common.fraudassessment

import android.text.format.DateUtils

/**
 * Session id together with the unix time at which it was generated.
 */
data class SessionId private constructor(val id: String, val generatedAt: Long) {

    /**
     * Returns `true` if the fallback session id has not been initialised or has expired. Else `false`
     * is returned.
     */
    fun isStale(): Boolean = (this === empty) || isExpired()

    /**
     * Checks if the fallback session id generated at a given unix time has expired.
     * Returns `true` if the session id is older than 24 hours, `false` otherwise.
     */
    private fun isExpired(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Expiry is strict: an id counts as expired only once more than 86,400,000 ms have passed
        // since generatedAt.
        return currentTimeMillis > generatedAt + DateUtils.DAY_IN_MILLIS
    }

    /**
     * Singleton that defines a default values for a missing session id.
     */
    companion object SessionIdFactory {

        /**
         * create rejects an empty id and a zero time, so this instance can only be obtained here.
         * isStale relies on that by comparing identity.
         */
        val empty = SessionId(
            "",
            0
        )

        /**
         * Constructs new instance of session id.
         *
         * @param id fallback session id itself
         * @param generatedAt unix time when the session id was generated.
         */
        fun create(id: String?, generatedAt: Long): SessionId {
            // These checks keep every created id non-empty and its timestamp positive, which keeps
            // it distinct from empty.
            require(!id.isNullOrEmpty()) { "id is empty: $id" }
            require(generatedAt > 0) { "generatedAt <= 0: $generatedAt" }
            return SessionId(
                id,
                generatedAt
            )
        }
    }
}
