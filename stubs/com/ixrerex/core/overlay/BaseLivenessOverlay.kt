// Stand-in for the identity-verification SDK (KYC SDK): the face capture overlay: an oval inside the capture area.
package com.ixrerex.core.overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.ixrerex.core.MobileContext

open class BaseLivenessOverlay(mobileContext: MobileContext) : Overlay(mobileContext) {
    private val ovalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.WHITE }

    override fun doDraw(canvas: Canvas) {
        if (visibility.get() != View.VISIBLE || extractionArea.isEmpty) return
        canvas.drawOval(RectF(extractionArea), ovalPaint)
    }
}
