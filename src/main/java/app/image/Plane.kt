/*
 * A pixel plane: its bytes plus the distance between row starts.
 */
package app.image

import java.nio.ByteBuffer

interface Plane {
    val rowStride: Int
    val buffer: ByteBuffer
}
