/*
 * Converts YUV_420_888 camera frames into ARGB_8888 bitmaps pixel by pixel, and rotates and crops
 * bitmaps. toBitmap copies each plane into a byte array. For each pixel it reads one luma sample
 * and the chroma pair shared by its 2x2 block. It hands these to yuvToArgb, which uses integer
 * fixed-point math.
 */
package at.ixvalor.android.scanpin

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.annotation.ColorInt

object ImageConverter {

    /**
     * The upper bound is 2^18 = 262144, so after the 10 fractional bits are dropped a channel
     * lands in 0..255.
     */
    private val clampRange = 0 until 1.shl(18)

    private fun Byte.toUnsigned(): Int = toInt() and 0xFF

    @ColorInt
    private fun yuvToArgb(nY: Int, nU: Int, nV: Int): Int {
        val u = nU - 128
        val v = nV - 128

        // Values carry 10 fractional bits; clamp them and keep one byte per channel
        fun Int.clampedToColorChannel(): Int =
            (coerceIn(clampRange) shr 10) and 0xFF

        // Coefficients are scaled by 1024. For example, nY = 235 with nU = nV = 128 gives 219 *
        // 1192 = 261048, which shifts down to 254 for all three channels.
        val lighterY = (nY - 16).coerceAtLeast(0) * 1192

        val red = (lighterY + (1634 * v)).clampedToColorChannel()
        val green = (lighterY - (833 * v) - (400 * u)).clampedToColorChannel()
        val blue = (lighterY + (2066 * u)).clampedToColorChannel()

        return (0xFF shl 24) or (red shl 16) or (green shl 8) or blue
    }

    fun toBitmap(image: Image): Bitmap {
        require(image.format == ImageFormat.YUV_420_888) { "Unsupported image format ${image.format}" }

        val nPlanes = image.planes
        val bytes: List<ByteArray> = nPlanes.map { plane ->
            with(plane.buffer) {
                val bytes = ByteArray(capacity())
                get(bytes)
                // Rewinding leaves the plane buffer's position at zero after the bulk read.
                rewind()
                bytes
            }
        }

        val stridePlaneY = nPlanes[0].rowStride // not necessarily image.width
        val stridePlaneUV = nPlanes[1].rowStride // not necessarily image.width / 2
        val pixelStridePlaneUV = nPlanes[1].pixelStride // is constant for both U and V

        val width = image.width
        val height = image.height
        var color = 0
        val argbColors = IntArray(image.width * image.height)

        repeat(height) { row ->
            val strideRowY = row * stridePlaneY
            // Chroma is halved in both directions. Row 5, col 7 with row stride 320 and pixel
            // stride 2 reads offset 2 * 320 + 3 * 2 = 646, and U and V share that offset.
            val strideRowUV = (row shr 1) * stridePlaneUV

            repeat(width) { col ->
                val nY = bytes[0][strideRowY + col].toUnsigned()
                // one U/V for each 2 Y
                val strideRowCol = strideRowUV + (col shr 1) * pixelStridePlaneUV
                var nU = bytes[1][strideRowCol].toUnsigned()
                var nV = bytes[2][strideRowCol].toUnsigned()
                color = yuvToArgb(nY, nU, nV)
                argbColors[row * width + col] = color
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(argbColors, 0, width, 0, 0, width, height)

        return bitmap
    }

    fun rotateAndCrop(bitmap: Bitmap, imageRotationDegrees: Int, cropRect: Rect): Bitmap {
        // The crop rectangle is taken from the unrotated source, and the rotation is then applied
        // to that subset with filtering on.
        val rotateMatrix = Matrix().apply { preRotate(imageRotationDegrees.toFloat()) }
        return Bitmap.createBitmap(
            bitmap,
            cropRect.left,
            cropRect.top,
            cropRect.width(),
            cropRect.height(),
            rotateMatrix,
            true
        )
    }
}
