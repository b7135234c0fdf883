package io.github.garvitia.libyuv

import app.image.ImageFrame

/**
 * Enum representing the rotation modes for image rotation.
 *
 * Rotation modes determine the degrees to rotate an image.
 * The supported rotation modes are 0, 90, 180, and 270 degrees.
 *
 * @property degrees The number of degrees to rotate the image.
 */
enum class RotateMode(private val degrees: Int) {

    /**
     * No rotation (0 degrees).
     * The image remains unchanged.
     */
    ROTATE_0(0),

    /**
     * Rotate the image 90 degrees.
     */
    ROTATE_90(90),

    /**
     * Rotate the image 180 degrees.
     * The image is turned upside down.
     */
    ROTATE_180(180),

    /**
     * Rotate the image 270 degrees.
     */
    ROTATE_270(270);

    /**
     * Calculates the minimum width after rotation.
     *
     * @param src The source image frame.
     * @param dst The destination image frame.
     * @return The minimum width of the rotated image.
     */
    fun i(src: ImageFrame, dst: ImageFrame): Int {
        // At 0 and 180 degrees the axes stay aligned. At 90 and 270 the source width lands on the
        // destination height, so the copy is clamped to the smaller of the two.
        return when (this) {
            ROTATE_0, ROTATE_180 -> minOf(src.width, dst.width)
            // Example: source 640x480 at 90 degrees into a 480x600 destination gives a width of
            // min(640, 600) = 600.
            ROTATE_90, ROTATE_270 -> minOf(src.width, dst.height)
        }
    }

    /**
     * Calculates the minimum height after rotation.
     *
     * @param src The source image frame.
     * @param dst The destination image frame.
     * @return The minimum height of the rotated image.
     */
    fun b(src: ImageFrame, dst: ImageFrame): Int {
        return when (this) {
            ROTATE_0, ROTATE_180 -> minOf(src.height, dst.height)
            // Same example: height is min(480, 480) = 480.
            ROTATE_90, ROTATE_270 -> minOf(src.height, dst.width)
        }
    }

    /**
     * Raw degree value passed as degrees to Yuv.rotateARGBRotate.
     */
    fun j(): Int = degrees
}
