// Stand-in for the identity-verification SDK (KYC SDK): one NV21 camera preview frame and how it was taken.
package com.ixrerex.commons.camera

import java.nio.ByteBuffer

class Frame(val byteArray: ByteArray, val metadata: Metadata) {

    /** The frame's bytes as a buffer backed by the same array. */
    val byteBuffer: ByteBuffer?
        get() = ByteBuffer.wrap(byteArray)

    /**
     * size: the camera frame size; rotation: clockwise degrees (0, 90, 180, 270) the frame must turn to
     * stand upright on the display; isPortrait: whether the display was in portrait when it was taken.
     */
    class Metadata(val size: Size, val rotation: Int, val isPortrait: Boolean)
}
