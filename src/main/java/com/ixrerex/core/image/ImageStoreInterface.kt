/*
 * Describes an image store that is configured with a session key and compression settings, takes
 * captured frames with their preview properties and extraction area, deletes stored image data,
 * and can be started and stopped.
 */
package com.ixrerex.core.image

import android.graphics.Bitmap
import android.graphics.Rect

import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.PreviewProperties
import com.ixrerex.core.models.AuthorizationModel

interface ImageStoreInterface {
    fun configure(
        sessionKey: AuthorizationModel.SessionKey,
        compressFormat: Bitmap.CompressFormat,
        compressQuality: Int,
        mimeType: String,
        fileType: String
    )

    fun add(imageData: ImageData, frame: Frame, previewProperties: PreviewProperties, extractionArea: Rect)

    fun delete(data: ImageData)

    fun start()

    fun stop(awaitTermination: Boolean)
}
