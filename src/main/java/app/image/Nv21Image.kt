/*
 * Wraps a caller's direct buffer as an NV21 image, which is a full-size Y plane followed by an
 * interleaved VU plane, and converts it into an ArgbImage with libyuv. The planes are slices of
 * that buffer, so no bytes are copied. The null release callback leaves the buffer to its owner on
 * close.
 */
package app.image

import io.github.garvitia.libyuv.Yuv
import java.nio.ByteBuffer
import kotlin.math.min

class Nv21Image private constructor(
    buffer: ByteBuffer?,
    val yPlane: Plane,
    private val vuPlane: Plane,
    override val width: Int,
    override val height: Int,
    releaseCallback: Runnable?
) : PlanarImage(buffer, arrayOf(yPlane, vuPlane), releaseCallback) {

    /**
     * Converts only the overlapping region: a 640x480 image into a 320x240 target fills it with
     * the top-left 320x240 pixels, without scaling.
     */
    fun convertToArgb(dst: ArgbImage) {
        Yuv.convertNV21ToABGR(
            yPlane.buffer,
            yPlane.rowStride,
            vuPlane.buffer,
            vuPlane.rowStride,
            dst.plane.buffer,
            dst.plane.rowStride,
            min(width, dst.width),
            min(height, dst.height),
        )
    }

    companion object {
        /** Row strides and buffer sizes of the Y and VU planes. */
        private fun computePlaneLayout(width: Int, height: Int): IntArray {
            val yRowStride = width
            // Rounds the width up to an even number, since each VU pair covers two columns; 641
            // becomes 642.
            val vRowStride = (width + 1) and 1.inv()
            // Half the width, rounded up; at 640x480 the VU plane is 640 * 240 = 153600 bytes,
            // after a 307200-byte Y plane.
            val uvWidth = (width + 1) shr 1

            return intArrayOf(
                yRowStride,
                yRowStride * height,
                vRowStride,
                uvWidth * 2 * ((height + 1) shr 1)
            )
        }

        fun create(buffer: ByteBuffer, width: Int, height: Int): Nv21Image {
            check (buffer.isDirect) { "Unsupported non-direct ByteBuffer." }

            val (yRowStride, yBufferLen, vRowStride, vuBufferLen) = computePlaneLayout(width, height)

            val (yBuff, vuBuff) = buffer.sliceBuffer(yBufferLen, vuBufferLen)
            return Nv21Image(
                buffer,
                BufferPlane(yRowStride, yBuff),
                BufferPlane(vRowStride, vuBuff),
                width,
                height,
                null
            )
        }
    }
}
