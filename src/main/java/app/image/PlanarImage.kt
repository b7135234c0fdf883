/*
 * Base for images stored as planes, with a lazily built contiguous buffer and one-time release.
 * The buffer getter returns the backing buffer rewound. When there is none, it allocates a direct
 * buffer the size of all plane limits, copies the planes in order and keeps it; planes of 307200
 * and 153600 bytes give 460800.
 */
package app.image

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReference

abstract class PlanarImage(
    buffer: ByteBuffer?,
    planes: Array<Plane>,
    releaseCallback: Runnable?
) : ImageFrame {

    private var planes = planes
    private var _buffer = buffer
    private val releaseCallback = AtomicReference(releaseCallback)

    val buffer: ByteBuffer
        get() {
            val currBuffer = _buffer
            if (currBuffer != null) {
                currBuffer.position(0)
                return currBuffer
            }

            val requiredSize = planes.sumOf { it.buffer.limit() }
            return ByteBuffer.allocateDirect(requiredSize).also {
                _buffer = it
                copyPlanesTo(it)
                it.position(0)
            }
        }

    fun getPlanes(): Array<Plane> = planes

    override fun close() {
        _buffer = null
        // getAndSet makes the release callback run at most once, even if close is called again or
        // concurrently.
        releaseCallback.getAndSet(null)?.run()
        planes = arrayOf()
    }

    fun setPlanes(planes: Array<Plane>) {
        this.planes = planes
    }

    fun copyPlanesTo(dst: ByteBuffer) {
        planes.forEach { plan ->
            plan.buffer.position(0)
            dst.put(plan.buffer)
        }
    }
}
