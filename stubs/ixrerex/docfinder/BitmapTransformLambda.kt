// Stand-in for the identity-verification SDK (KYC SDK, document finder): straightens the document inside a crop: the four detected corners
// are mapped onto an upright rectangle as wide as the top side and as high as the left side; the result
// becomes the client's cropped bitmap and DOC_DETECTED is published with the document's bounds.
package ixrerex.docfinder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import kotlin.math.roundToInt

internal class BitmapTransformLambda(
    private val bitmap: Bitmap,
    private val detection: DetectionResult,
    private val client: DocFinderClient,
) {
    operator fun invoke() {
        val width = detection.topSide.roundToInt()
        val height = detection.leftSide.roundToInt()
        if (width <= 0 || height <= 0 || bitmap.isRecycled) return
        val src = detection.points().flatMap { listOf(it.x, it.y) }.toFloatArray()
        val dst = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
        val matrix = Matrix()
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) return
        val document = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(document).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        client.croppedBitmap = document
        client.postUpdate(ExtractionUpdateInterface.build(DocFinderStates.DOC_DETECTED, detection.toBoundary()))
    }
}
