// Stand-in for the identity-verification SDK (KYC SDK): what is drawn over the camera preview during a capture.
package com.ixrerex.core.overlay

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import java.util.concurrent.atomic.AtomicInteger

abstract class Overlay(val mobileContext: MobileContext) {
    /** View.VISIBLE or View.GONE. */
    val visibility = AtomicInteger(View.VISIBLE)
    protected val surfaceSize = Rect()
    protected val extractionArea = Rect()

    /** Takes the preview surface size and the area being captured. */
    open fun calculate(surfaceSize: Rect, extractionArea: Rect) {
        this.surfaceSize.set(surfaceSize)
        this.extractionArea.set(extractionArea)
    }

    open fun doDraw(canvas: Canvas) {}

    open fun update(extractionUpdate: ExtractionUpdateInterface) {}
}
