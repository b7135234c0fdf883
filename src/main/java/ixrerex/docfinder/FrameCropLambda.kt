/*
 * Produces the detector output for one camera frame: the NV21 bytes become a bitmap, which is
 * cropped and rotated to the crop rectangle, kept on the client, then scaled to 224 by 224 for the
 * detector.
 */
package ixrerex.docfinder

import android.graphics.Rect
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.PreviewProperties
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.utils.cropRotateScale
import com.ixrerex.commons.utils.nv21ToBitmap
import com.ixrerex.commons.utils.scale

internal class FrameCropLambda(
  private val client: DocFinderClient,
  private val frame: Frame,
  private val previewProperties: PreviewProperties,
  private val cropRect: Rect,
) {
    suspend fun invoke(): List<Any> {
        // convert to bitmap and rotate
        val bitmap =
          nv21ToBitmap(frame.byteArray, frame.metadata.size.width, frame.metadata.size.height)

        // Stored on the client so that FrameProcessingLambda can later reuse this same cropped
        // image for capture.
        client.croppedBitmap =
          bitmap.cropRotateScale(frame.metadata, previewProperties, cropRect, true)

        // resize bitmap
        val size = Size(224, 224)

        val resizedBitmap = client.croppedBitmap?.scale(size)

        return if (resizedBitmap != null) {
            // A missing detector also yields an empty list.
            client.detector?.detect(resizedBitmap) ?: emptyList()
        } else {
            emptyList()
        }
    }
}
