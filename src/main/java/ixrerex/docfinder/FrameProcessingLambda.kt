/*
 * Processes one frame end to end: it runs cropping and inference, turns the result into corner
 * positions, checks them and posts UI updates to the client. A detection that keeps qualifying for
 * 1.5 seconds triggers capture, which hands the cropped bitmap and bitmap-relative corners to
 * SetupDetectionLambda. The processing flag is left true only after capture is triggered, and
 * every other exit, including an exception, sets it false.
 */
package ixrerex.docfinder

import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.PreviewProperties
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.util.getQA
import kotlin.math.abs

internal class FrameProcessingLambda(
  private val client: DocFinderClient,
  private val frame: Frame,
  private val previewProperties: PreviewProperties,
  private val cropRect: Rect,
  private val startTime: Long,
) {
    suspend fun invoke() {
        try {
            // get result from inference
            val inferenceResult = FrameCropLambda(client, frame, previewProperties, cropRect).invoke()
            // Elapsed time is measured from startTime, so it covers bitmap conversion and cropping
            // as well as inference.
            client.inferenceTime.add(SystemClock.uptimeMillis() - startTime)

            // The offsets center the crop inside the preview surface: a 1080-wide surface with an
            // 880-wide crop gives an x offset of (1080 - 880) / 2 = 100.
            val detection = client.toDetectionResult(
              inferenceResult,
              cropRect.width(),
              cropRect.height(),
              abs(previewProperties.surface.width - cropRect.width()) / 2,
              abs(previewProperties.surface.height - cropRect.height()) / 2)

            val corners = detection.points()

            // check if we have a valid detection
            if (corners.isEmpty() || corners.all { it.x == 0f && it.y == 0f } || detection.width <= 10f || detection.height <= 10f) {
                client.showDetection(DetectionResult())
                client.postUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.centerId, null))
            } else {
                // state: document detected
                if (client.isValidDetection(detection, frame.metadata.isPortrait || DeviceRotationManager.isTabletDevice(client.context)) &&
                    client.dynamicCornerConfidences.confidence(detection) < detection.referenceSize * 0.1f) {

                    // The timestamp is set only while it is negative, so the first qualifying
                    // frame starts the 1.5 second window and later frames keep it.
                    if (client.documentDetectedAt < 0) {
                        client.documentDetectedAt = SystemClock.uptimeMillis()
                    }

                    client.postUpdate(ExtractionUpdateInterface.build(DocFinderStates.CORNERS, detection.points()))
                    client.postUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.holdStill, null))
                } else {
                    client.showDetection(detection)
                }
            }

            val bitmapCopy = client.croppedBitmap
            if (bitmapCopy == null) {
                client.setProcessing(false)
                return
            }

            // if our document was detected for 1.5 seconds, trigger bitmapTransform
            if (client.documentDetectedAt > 0 && (SystemClock.uptimeMillis() - client.documentDetectedAt >= 1500L)) {
                client.triggerCapture.set(true)
                // Resetting to -1 lets the next qualifying frame start a fresh window.
                client.documentDetectedAt = -1

                // corners relative to the cropped bitmap
                val imageCorners = client.toDetectionResult(
                  inferenceResult,
                  bitmapCopy.width,
                  bitmapCopy.height,
                  0,
                  0)

                Log.d("DocFinderClient", "imageCorners: $imageCorners")
                getQA().debugPerformance { SetupDetectionLambda(bitmap = bitmapCopy, detection = imageCorners, client = client).invoke() }
                client.setProcessing(true)
            } else {
                Log.v("DocFinderClient", "Bitmap-Transformation, Inference,Validity check took: ${SystemClock.uptimeMillis() - startTime} ms")
                client.setProcessing(false)
            }
        } catch (e: Exception) {
            Log.e("DocFinderClient", e)
            client.setProcessing(false)
        }
    }
}
