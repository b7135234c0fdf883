package at.ixvalor.android.core.common.fraudassessment

import rx.Observable

/**
 * Generates a new [SessionId] if the profiling was successful.
 */
class FallbackSessionIdGenerator(
    private val profiler: SessionProfiler,
    private val dataSource: SessionIdStore,
    private val clock: Clock
) {

    /**
     * Regenerates the [SessionId] by profiling with the timeout [timeoutInMilliSeconds]. If the
     * id was regenerated successfully `true` is emitted, `false` otherwise.
     */
    fun generate(timeoutInMilliSeconds: Int): Observable<Boolean> = profiler.startProfiling(timeoutInMilliSeconds)
        .doOnNext { sessionId ->
            if (!sessionId.isNullOrEmpty()) {
                // Only non-empty ids reach create, whose require checks reject null or empty ids.
                val newSessionId = SessionId
                    .create(id = sessionId, generatedAt = clock.currentTimeMillis())
                // Saving restamps the 24-hour validity window from now.
                dataSource.save(newSessionId)
            }
        }.map { !it.isNullOrEmpty() }
}
