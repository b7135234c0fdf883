/*
 * Holds a width-by-height image with four bytes per pixel in one plane of a native buffer. It can
 * become an Android Bitmap, or it can be rotated or scaled into another ArgbImage. create
 * allocates the buffer through the libyuv wrapper and gives PlanarImage a callback that frees it,
 * so close must be called to release that memory.
 */
package app.image

import android.graphics.Bitmap
import io.github.garvitia.libyuv.FilterMode
import io.github.garvitia.libyuv.RotateMode
import io.github.garvitia.libyuv.Yuv
import java.nio.ByteBuffer

class ArgbImage private constructor(
    buffer: ByteBuffer?,
    override val plane: Plane,
    override val width: Int,
    override val height: Int,
    releaseCallback: Runnable?
) : PlanarImage(buffer, arrayOf(plane), releaseCallback), ScalableImage<ArgbImage> {

    fun toBitmap(): Bitmap {
        return buffer.toBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    fun rotateTo(dst: ArgbImage, rotateMode: RotateMode) {
        ScalableImage.ImageOps.rotate(this, dst, rotateMode)
    }

    fun scaleTo(dst: ArgbImage, filterMode: FilterMode) {
        ScalableImage.ImageOps.scale(this, dst, filterMode)
    }

    companion object {
        private fun freeBuffer(buffer: ByteBuffer) {
            Yuv.freeNativeBuffer(buffer)
        }

        /** Row stride and total size of a 4-byte-per-pixel image. */
        fun computeLayout(width: Int, height: Int): IntArray {
            // Four bytes per pixel with no row padding: 640x480 gives a row stride of 2560 and
            // 1228800 bytes in total.
            val rowStride = width shl 2

            return intArrayOf(
                rowStride,
                rowStride * height
            )
        }

        fun create(width: Int, height: Int): ArgbImage {
            val (rowStride, totalLen) = computeLayout(width, height)

            val buffer = allocateNativeBuffer(totalLen)
            val plane = BufferPlane(rowStride, buffer)
            return ArgbImage(buffer, plane, width, height) {
                freeBuffer(buffer)
            }
        }
    }
}
