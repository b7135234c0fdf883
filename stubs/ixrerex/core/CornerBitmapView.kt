// Stand-in for the identity-verification SDK (KYC SDK): draws a bitmap fitted into the view with rounded corners and a border.
package ixrerex.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import kotlin.math.min

class CornerBitmapView(context: Context) : View(context) {
    private var bitmap: Bitmap? = null
    private var cornerRadius = 0f
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f }

    fun setBitmap(bitmap: Bitmap, cornerRadius: Float, borderColor: Int) {
        this.bitmap = bitmap
        this.cornerRadius = cornerRadius
        borderPaint.color = borderColor
        imagePaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        if (image.isRecycled || width == 0 || height == 0) return
        // fit centre
        val scale = min(width / image.width.toFloat(), height / image.height.toFloat())
        val w = image.width * scale
        val h = image.height * scale
        val bounds = RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        imagePaint.shader?.setLocalMatrix(Matrix().apply { setScale(scale, scale); postTranslate(bounds.left, bounds.top) })
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, imagePaint)
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint)
    }
}
