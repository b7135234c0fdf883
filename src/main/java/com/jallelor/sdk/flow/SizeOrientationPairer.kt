/*
 * Combines a size and an orientation into one Pair, the shape PreviewSizeEmitter collects.
 */
package com.jallelor.sdk.flow

import android.util.Size
import com.jallelor.sdk.cameray.Orientation

internal object SizeOrientationPairer {

    suspend fun pairSizeAndOrientation(size: Size, orientation: Orientation): Pair<Size, Orientation> {
        return size to orientation
    }
}
