package com.ixrerex.core.handler

import android.graphics.Bitmap
import android.widget.RelativeLayout

import com.ixrerex.commons.log.Log
import com.ixrerex.core.views.CheckView
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.scanpart.IxrerexScanPart

import ixrerex.core.CheckPart
import ixrerex.core.CornerBitmapView

abstract class CheckHandler<I : CheckPart> {
    /**
     * Insertion order is kept, so parts lists parts in the order they were first added; adding a
     * part again replaces its bitmap without moving it.
     */
    internal val bitmaps = LinkedHashMap<IxrerexCredentialPart, Bitmap>()
    private val attachedViews = mutableListOf<CheckView<*>>()

    var checkInterface: I? = null

    internal fun addBitmap(credentialPart: IxrerexCredentialPart, bitmap: Bitmap) {
        bitmaps[credentialPart] = bitmap
    }

    internal abstract fun isValidForScanStep(scanStep: IxrerexScanStep?): Boolean

    fun hasPart(credentialPart: IxrerexCredentialPart): Boolean = bitmaps.containsKey(credentialPart)

    val parts: List<IxrerexCredentialPart>
        get() = bitmaps.keys.toList()

    fun renderPart(credentialPart: IxrerexCredentialPart, view: CheckView<*>) {
        if (!bitmaps.containsKey(credentialPart)) return

        val cornerView = CornerBitmapView(view.context)
        cornerView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        cornerView.setBitmap(bitmaps[credentialPart]!!, view.cornerRadius, view.borderColor)
        view.addView(cornerView)

        attachedViews.add(view)
    }

    fun attach(scanPart: IxrerexScanPart) {
        try {
            val checkPart = scanPart.scanPart as I
            checkInterface = checkPart
            checkInterface?.checkHandler = this@CheckHandler
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }
    }

    internal fun detach() {
        clear()
        checkInterface = null
    }

    internal fun clear() {
        attachedViews.forEach { it.detach() }
        attachedViews.clear()
        bitmaps.values.forEach { bitmap -> bitmap.recycle() }
        bitmaps.clear()
    }
}
