/*
 * Pairs a row stride with the buffer holding that plane's bytes.
 */
package app.image

import java.nio.ByteBuffer

class BufferPlane(
    override val rowStride: Int,
    override val buffer: ByteBuffer
) : Plane
