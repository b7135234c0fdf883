/*
 * Ends a profiling pass by completing the emitter, so the Single succeeds from here. It passes the
 * run's session id when the status is OK, and FraudProfiler's shared sessionId otherwise.
 */
package at.ixvalor.android.core.common.fraudassessment

import com.tortazo.threatmetrix.TMXEndNotifier
import com.tortazo.threatmetrix.TMXProfilingHandle
import com.tortazo.threatmetrix.TMXStatusCode
import rx.SingleEmitter

internal class ProfilingCallback(
   private val emitter: SingleEmitter<String>
) : TMXEndNotifier {
   override fun complete(result: TMXProfilingHandle.Result) {
      val sessionID =
         if (result.status == TMXStatusCode.TMX_OK) result.sessionID else FraudProfiler.sessionId
      emitter.onSuccess(sessionID)
   }
}
