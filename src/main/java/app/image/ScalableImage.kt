/*
 * Rotates or scales four-byte-per-pixel images that expose a single plane, using libyuv. The
 * self-referencing type bound makes the destination the same concrete image type as the source.
 * Both images are allocated by the caller with the sizes the operation needs.
 */
package app.image

import io.github.garvitia.libyuv.FilterMode
import io.github.garvitia.libyuv.RotateMode
import io.github.garvitia.libyuv.Yuv

interface ScalableImage<BUFFER : ScalableImage<BUFFER>> : ImageFrame {
    val plane: Plane

    object ImageOps {
        fun <BUFFER : ScalableImage<BUFFER>> rotate(
            src: ScalableImage<BUFFER>,
            dst: BUFFER,
            rotateMode: RotateMode
        ) {
            Yuv.rotateARGBRotate(
                src.plane.buffer,
                src.plane.rowStride,
                dst.plane.buffer,
                dst.plane.rowStride,
                rotateMode.i(src, dst),
                rotateMode.b(src, dst),
                rotateMode.j()
            )
        }

        fun <BUFFER : ScalableImage<BUFFER>> scale(
            src: ScalableImage<BUFFER>,
            dst: BUFFER,
            filterMode: FilterMode
        ) {
            // Scales the whole source to the whole destination size, so 640x480 into 320x240
            // halves each side.
            Yuv.scaleARGBScale(
                src.plane.buffer,
                src.plane.rowStride,
                src.width,
                src.height,
                dst.plane.buffer,
                dst.plane.rowStride,
                dst.width,
                dst.height,
                filterMode.b()
            )
        }
    }
}
