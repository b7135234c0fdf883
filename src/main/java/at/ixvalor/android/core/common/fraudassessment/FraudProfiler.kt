/*
 * Wraps an injected device profiler as a SessionProfiler that reports a session id through RxJava.
 * create builds the instance and initializes the profiler once with the org id and a 30-second
 * cap. startProfiling then runs a profiling pass inside a Single, whose callback emits the session
 * id. On timeout or error it emits the shared companion sessionId instead, and onPause and
 * onResume toggle the profiler's location services.
 */
package at.ixvalor.android.core.common.fraudassessment

import android.content.Context
import rx.Observable
import rx.Single
import java.util.concurrent.TimeUnit

internal class FraudProfiler private constructor(
   private val defender: ThreatMetrixProfiler
) : SessionProfiler {
   override fun startProfiling(timeoutInMilliSeconds: Int): Observable<String> {
      // Rejected before any profiling starts, in line with the cap given to init: 45000 throws,
      // while 30000 passes.
      if (timeoutInMilliSeconds > MAX_PROFILING_TIMEOUT) {
         throw IllegalArgumentException("An invalid timeout value was specified. The maximum timeout is $MAX_PROFILING_TIMEOUT!")
      }
      return profileAsync()
         .timeout(timeoutInMilliSeconds.toLong(), TimeUnit.MILLISECONDS)
         .onErrorResumeNext { _ -> Single.just<String>(sessionId) }
         .toObservable()
   }

   override fun onPause() {
      defender.setLocationServicesPaused(true)
   }

   override fun onResume() {
      defender.setLocationServicesPaused(false)
   }

   private fun profileAsync(): Single<String> {
      return Single.fromEmitter<String> { emitter ->
         val handle = defender.startProfiling(ProfilingCallback(emitter))
         // Unsubscribing, including when the timeout fires, cancels the running profiling pass.
         emitter.setCancellation { handle.cancel() }
      }
   }

   private fun initialize(applicationContext: Context, threatMetrixOrgId: String) {
      defender.init(ThreatMetrixProfiler.Config(threatMetrixOrgId,
         applicationContext.applicationContext,
         true,
         MAX_PROFILING_TIMEOUT
      ))
   }

   companion object {
      private const val MAX_PROFILING_TIMEOUT = 30000

      val sessionId: String? = null

      fun create(
         applicationContext: Context,
         trustDefender: ThreatMetrixProfiler,
         threatMetrixOrgId: String
      ): SessionProfiler {
         // Because apply runs initialize before the instance is returned, callers never receive an
         // uninitialized profiler.
         return FraudProfiler(trustDefender).apply { initialize(applicationContext, threatMetrixOrgId) }
      }
   }
}
