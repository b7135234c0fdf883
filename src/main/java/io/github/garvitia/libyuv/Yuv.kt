package io.github.garvitia.libyuv

import java.nio.ByteBuffer

/**
 * Utility object for image conversion using the libyuv library.
 *
 * This object provides JNI methods to convert NV21 images to ABGR format.
 * The underlying implementation uses the libyuv library for efficient image conversion.
 */
object Yuv {
    /**
     * The library loads on first access to this object, before any external call can run. If the
     * library is missing, UnsatisfiedLinkError is thrown at that first access, and each later
     * external call here would fail as well.
     */
    init {
        // The platform maps this name to libyuv.so in the app's native library directory.
        System.loadLibrary("yuv")
    }

    /**
     * Converts an NV21 image to ABGR format.
     *
     * @param y The Y (luminance) plane of the NV21 image.
     * @param strideY The stride of the Y plane (number of bytes per row).
     * @param vu The VU (chroma) plane of the NV21 image.
     * @param strideVU The stride of the VU plane.
     * @param abgr The output buffer for the ABGR image.
     * @param strideABGR The stride of the ABGR image.
     * @param width The width of the image.
     * @param height The height of the image.
     */
    external fun convertNV21ToABGR(
        y: ByteBuffer, strideY: Int,
        vu: ByteBuffer, strideVU: Int,
        abgr: ByteBuffer, strideABGR: Int,
        width: Int, height: Int
    )

    /**
     * Rotates an ARGB image by the specified angle.
     *
     * @param srcARGB The source ARGB image buffer.
     * @param srcStrideARGB The stride of the source ARGB image.
     * @param dstARGB The destination ARGB image buffer.
     * @param dstStrideARGB The stride of the destination ARGB image.
     * @param width The width of the input image.
     * @param height The height of the input image.
     * @param degrees The rotation angle in degrees.
     */
    external fun rotateARGBRotate(
        srcARGB: ByteBuffer, srcStrideARGB: Int,
        dstARGB: ByteBuffer, dstStrideARGB: Int,
        width: Int, height: Int,
        degrees: Int
    )

    /**
     * Scales an ARGB image to the desired dimensions.
     *
     * @param srcARGB The source ARGB image buffer.
     * @param srcStrideARGB The stride of the source ARGB image.
     * @param srcWidth The width of the source image.
     * @param srcHeight The height of the source image.
     * @param dstARGB The destination ARGB image buffer.
     * @param dstStrideARGB The stride of the destination ARGB image.
     * @param dstWidth The target width for the scaled image.
     * @param dstHeight The target height for the scaled image.
     * @param filterMode The filter mode used for scaling (see [FilterMode]).
     */
    external fun scaleARGBScale(
        srcARGB: ByteBuffer, srcStrideARGB: Int, srcWidth: Int, srcHeight: Int,
        dstARGB: ByteBuffer, dstStrideARGB: Int, dstWidth: Int, dstHeight: Int,
        filterMode: Int
    )

    /**
     * Allocates a native ByteBuffer.
     *
     * @param size The size of the buffer to allocate.
     * @return A ByteBuffer instance allocated natively.
     */
    external fun allocNativeBuffer(size: Int): ByteBuffer

    /**
     * Frees a native ByteBuffer.
     *
     * @param buffer The ByteBuffer to free.
     */
    external fun freeNativeBuffer(buffer: ByteBuffer)
}
