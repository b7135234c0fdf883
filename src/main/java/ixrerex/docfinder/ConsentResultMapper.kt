/*
 * Sets up two anti-aliased stroke paints for a scan overlay, one solid and one dashed, both
 * coloured from the overlay style attribute. Their widths and miter limits are set only in
 * calculate, which the base overlay must call with the surface and extraction sizes before the
 * paints are used. doDraw draws nothing itself. After the base drawing it checks visibility and
 * the detection list and logs whether corners were found. Extraction updates are ignored.
 */
package ixrerex.docfinder

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.core.MobileContext
import com.ixrerex.core.R
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.overlay.JVisionOverlay

internal class ConsentResultMapper(context: MobileContext) : JVisionOverlay(context) {

    private val detections: List<Detection> = listOf()
    private val solidPaint: Paint
    private val dashedPaint: Paint

    init {
        solidPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeJoin = Paint.Join.MITER
            // A null style entry falls back to white. The same lookup feeds both paints, so they
            // always share one colour.
            color = styleMap[R.attr.ixrerex_scanOverlay] as Int? ?: Color.WHITE
            style = Paint.Style.STROKE
        }

        dashedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeJoin = Paint.Join.MITER
            color = styleMap[R.attr.ixrerex_scanOverlay] as Int? ?: Color.WHITE
            style = Paint.Style.STROKE
        }

        useCenterCrop = true
    }

    override fun calculate(surfaceSize: Rect, extractionArea: Rect) {
        super.calculate(surfaceSize, extractionArea)

        // Widths are recomputed in pixels on every calculate call. For example, 6 dp at density 2
        // gives a 12 px solid stroke and a 4 px dashed one.
        solidPaint.strokeWidth = dpToPx(6, mobileContext)
        dashedPaint.strokeWidth = dpToPx(2, mobileContext)

        // The miter limit takes the pixel width as its value, so it grows with screen density
        // rather than staying a fixed ratio.
        solidPaint.strokeMiter = solidPaint.strokeWidth
        dashedPaint.strokeMiter = dashedPaint.strokeWidth

        // The pattern repeats 10 px drawn and 5 px gap, starting at phase 0.
        dashedPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 5f, 10f, 5f), 0.0f)
    }

    override fun doDraw(canvas: Canvas) {
        super.doDraw(canvas)

        // The base class has already drawn by this point, so a hidden overlay still runs
        // super.doDraw.
        if (visibility.get() != View.VISIBLE) {
            return
        }

        if (detections.isEmpty()) {
            Log.v("No corners detected")
            return
        }

        Log.v("Corners detected")
    }

    override fun update(extractionUpdate: ExtractionUpdateInterface) {
        // Nothing to update
    }
}
