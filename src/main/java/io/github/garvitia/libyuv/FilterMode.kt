package io.github.garvitia.libyuv

/**
 * Enum representing the filter modes for image scaling.
 *
 * Filter modes determine how the image is interpolated during scaling
 * operations.
 *
 * @property mode The integer value associated with each filter mode,
 *                passed on to the native scaling call.
 */
enum class FilterMode(private val mode: Int) {
    /**
     * No filter is applied during scaling.
     */
    NONE(0),

    /**
     * Linear filtering is used during scaling.
     */
    LINEAR(1),

    /**
     * Bilinear filtering is used during scaling.
     */
    BILINEAR(2),

    /**
     * Box filtering is used during scaling.
     */
    BOX(3);

    /**
     * Raw mode number passed as filterMode to Yuv.scaleARGBScale. Here each entry's ordinal equals
     * its mode.
     */
    fun b(): Int = mode
}
