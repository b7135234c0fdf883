// Stand-in for the identity-verification SDK (KYC SDK): outlines the capture area in the scan-overlay colour of the theme.
package com.ixrerex.core.overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import com.ixrerex.core.MobileContext
import com.ixrerex.core.R

open class JVisionOverlay(context: MobileContext) : Overlay(context) {
    /** Theme values by attr id. */
    val styleMap: MutableMap<Int, Any?> = HashMap()

    /** Whether the capture area sits in the centre of the preview. */
    var useCenterCrop: Boolean = false

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f }

    init {
        val value = TypedValue()
        if (context.theme.resolveAttribute(R.attr.ixrerex_scanOverlay, value, true)) {
            styleMap[R.attr.ixrerex_scanOverlay] = value.data
        }
        framePaint.color = styleMap[R.attr.ixrerex_scanOverlay] as Int? ?: Color.WHITE
    }

    override fun doDraw(canvas: Canvas) {
        if (visibility.get() != View.VISIBLE || extractionArea.isEmpty) return
        canvas.drawRect(extractionArea, framePaint)
    }
}
