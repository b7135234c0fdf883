/*
 * Native allocation, splitting one buffer into consecutive planes, and copying pixels into a
 * Bitmap.
 */
package app.image

import android.graphics.Bitmap
import io.github.garvitia.libyuv.Yuv
import java.nio.ByteBuffer

fun allocateNativeBuffer(capacity: Int): ByteBuffer {
    return Yuv.allocNativeBuffer(capacity)
}

/**
 * Slices begin at index 0, not at the current position, and follow one another: lengths 307200 and
 * 153600 give [0, 307200) and [307200, 460800). Position and limit are restored afterwards.
 */
fun ByteBuffer.sliceBuffer(vararg sliceLengths: Int): Array<ByteBuffer> {
    val initPos = position()
    val initLimit = limit()

    try {
        var pos = 0
        return Array(sliceLengths.size) { index ->
            position(pos)
            pos += sliceLengths[index]
            limit(pos)
            slice()
        }.also {
            check(pos <= initLimit) { "buffer limit is bigger than expected" }
        }
    } finally {
        position(initPos)
        limit(initLimit)
    }
}

fun ByteBuffer.toBitmap(
    width: Int,
    height: Int,
    config: Bitmap.Config
): Bitmap {
    return Bitmap.createBitmap(width, height, config).also { outBitmap ->
        position(0)
        outBitmap.copyPixelsFromBuffer(this)
    }
}
