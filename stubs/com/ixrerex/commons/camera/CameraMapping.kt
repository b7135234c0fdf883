// Stand-in for the identity-verification SDK (KYC SDK): maps areas between the preview surface and the camera frame. The surface shows the
// frame turned upright (metadata.rotation) and scaled to fill it, centred (centre crop).
package com.ixrerex.commons.camera

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.max

/** Quarter turns (0..3) the frame must turn to stand upright on the display. */
fun getImageRotation(metadata: Frame.Metadata, previewProperties: PreviewProperties): Int =
    ((metadata.rotation % 360 + 360) % 360) / 90

/** The area of the frame, in frame pixels, that shows under [area] of the surface. */
fun surfaceToCamera(previewProperties: PreviewProperties, metadata: Frame.Metadata, area: Rect): RectF {
    val quarterTurns = getImageRotation(metadata, previewProperties)
    val frameW = metadata.size.width.toFloat()
    val frameH = metadata.size.height.toFloat()
    val uprightW = if (quarterTurns % 2 == 0) frameW else frameH
    val uprightH = if (quarterTurns % 2 == 0) frameH else frameW
    val surface = previewProperties.surface
    val scale = max(surface.width / uprightW, surface.height / uprightH)
    // frame -> surface: turn upright about the frame centre, scale, centre on the surface
    val toSurface = Matrix().apply {
        postTranslate(-frameW / 2, -frameH / 2)
        postRotate(quarterTurns * 90f)
        postScale(scale, scale)
        postTranslate(surface.width / 2f, surface.height / 2f)
    }
    val toFrame = Matrix()
    toSurface.invert(toFrame)
    val mapped = RectF(area)
    toFrame.mapRect(mapped)
    return mapped
}

/**
 * The frame area to crop for [extractionArea], kept inside the frame. With [centerCrop] the area is
 * moved to the frame's centre, keeping its size.
 */
fun frameCropRect(
    metadata: Frame.Metadata,
    previewProperties: PreviewProperties,
    extractionArea: Rect,
    centerCrop: Boolean,
): Rect {
    val rect = Rect()
    surfaceToCamera(previewProperties, metadata, extractionArea).roundOut(rect)
    if (centerCrop) {
        rect.offsetTo((metadata.size.width - rect.width()) / 2, (metadata.size.height - rect.height()) / 2)
    }
    if (!rect.intersect(0, 0, metadata.size.width, metadata.size.height)) rect.setEmpty()
    return rect
}
