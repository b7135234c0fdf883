package at.ixvalor.android.core.common.fraudassessment

import rx.Observable
import java.security.SecureRandom
import java.util.Random

/**
 * Returns a valid session id or generates a fallback session id.
 */
class SessionIdRequester(
    private val profiler: SessionProfiler,
    private val dataSource: SessionIdStore,
    private val reporter: SessionIdReporter,
    private val clock: Clock
) {

    /**
     * SecureRandom is used, so fallback ids are not predictable from a seed.
     */
    private val random: Random = SecureRandom()

    /**
     * Generates a fallback session id.
     */
    private fun generateSessionId(): String {
        // Reported before the id is built, on every fallback generation.
        reporter.onGenerateStart()
        val maxNumber = 9990000
        val minNumber = 10000
        return "msdk-${random.nextInt(maxNumber) + minNumber}"
    }

    private fun useOrGenerateSessionId(sessionId: String?): String =
        if (sessionId.isNullOrEmpty()) {
            loadOrGenerateSessionId()
        } else {
            // valid session id was generated
            dataSource.save(SessionId.create(id = sessionId, generatedAt = clock.currentTimeMillis()))
            reporter.onSessionReused()
            sessionId
        }

    /**
     * Loads a previously persisted session id only if it has been persisted within the last 24 hours.
     * Otherwise a fallback session id is generated.
     */
    private fun loadOrGenerateSessionId(): String {
        val sessionId = dataSource.read()
        // An empty store returns SessionId.empty, which counts as stale and leads to generation.
        return if (sessionId.isStale()) {
            generateSessionId()
        } else {
            reporter.onFallbackUsed()
            sessionId.id
        }
    }

    /**
     * Gets a valid session ID either by provider profiling or by a fallback session id generation flow. The preferred
     * way to perform device fingerprinting is to use the available fraud assessment SDK. Additionally fallback
     * session ids are generated where - if required - the maximum stale duration of fallback session ids needs
     * to be obtained and checked prior to returning a valid session id.
     */
    fun requestSessionId(timeoutInMilliSeconds: Int): Observable<String> =
        profiler.startProfiling(timeoutInMilliSeconds).map {
            useOrGenerateSessionId(it)
        }
}
