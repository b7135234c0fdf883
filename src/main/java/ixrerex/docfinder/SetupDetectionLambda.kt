/*
 * Clears the posted corners, then runs BitmapTransformLambda on the client's dispatcher and
 * suspends until it finishes.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import kotlinx.coroutines.withContext

internal class SetupDetectionLambda(
  private val bitmap: Bitmap,
  private val detection: DetectionResult,
  private val client: DocFinderClient,
) {
    suspend fun invoke() {
        client.postUpdate(ExtractionUpdateInterface.build(DocFinderStates.CORNERS, emptyList()))
        // withContext returns only after the transform completes, so the caller resumes after it.
        withContext(client.dispatcher) {
            BitmapTransformLambda(bitmap, detection, client)()
        }
    }
}
