package at.ixvalor.android.core.common.fraudassessment

/**
 * Reports session id events of [SessionIdRequester] to analytics package.
 */
interface SessionIdReporter {

    /**
     * Reports the start of a session id generation.
     */
    fun onGenerateStart()

    /**
     * Reports that a session id obtained by profiling was used.
     */
    fun onSessionReused()

    /**
     * Reports that a previously persisted fallback session id was used.
     */
    fun onFallbackUsed()
}
