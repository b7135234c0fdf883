/*
 * Keeps a rolling on-disk cache of cropped camera frames saved as WebP, taking at most one frame
 * every 500 ms while active. Entries sit in a list with the newest at the front; past maxFrames
 * the oldest is dropped and its file deleted. Callers toggle setActive, feed frames through
 * addSync, then call finish for up to numberOfFrames entries and reset before reuse.
 */
package com.ixrerex.core.extraction.liveness.extraction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.PreviewProperties
import com.ixrerex.commons.camera.surfaceToCamera
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.cropRotateScale
import com.ixrerex.commons.utils.nv21ToBitmap
import com.ixrerex.commons.utils.saveBitmap
import com.ixrerex.commons.utils.webpFormat
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.models.AuthorizationModel
import com.ixrerex.core.util.FileData
import java.io.File
import java.util.Locale
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue

class FaceManualSequenceCache(
    context: Context,
    private val sessionKey: AuthorizationModel.SessionKey,
    private val numberOfFrames: Int,
    private val maxFrames: Int,
    private val imageCompressionQuality: Int
) {

    private val directory = Environment.getDataDirectory(context)
    private val frameQueue: ConcurrentLinkedQueue<Any> = ConcurrentLinkedQueue()
    /**
     * Head is newest and tail oldest; the maxFrames trim and finish both depend on this order.
     */
    private val frames: LinkedList<ImageData> = LinkedList()

    /**
     * Names temporary files; it advances once per frame that reaches the save step and returns to
     * zero on reset.
     */
    private var fileIndex = 0
    private var active = false
    /**
     * Zero lets the first active frame pass the 500 ms gate.
     */
    private var lastSaveTime = 0L

    init {
        reset()
    }

    @Synchronized
    fun isActive() = active

    @Synchronized
    fun setActive(active: Boolean) {
        this.active = active
    }

    fun addSync(frame: Frame, previewProperties: PreviewProperties, extractionArea: Rect) {
        try {
            // A numberOfFrames of zero disables caching, and an empty area leaves nothing to crop.
            if (numberOfFrames == 0 || extractionArea.isEmpty) return

            // Stores at most one frame every 500 ms while active
            val currentFrameTime = System.currentTimeMillis()
            if ((currentFrameTime - lastSaveTime) >= 500 && active) {
                lastSaveTime = currentFrameTime
                cacheFrame(frame, previewProperties, extractionArea)
            }
        } catch (e: OutOfMemoryError) {
            Log.printStackTrace(e)
            System.gc()
        }
    }

    private fun cacheFrame(frame: Frame, previewProperties: PreviewProperties, extractionArea: Rect) {
        if (extractionArea.isEmpty) return

        // The area is mapped to camera coordinates and rounded outward, so the check below tests
        // the integer rectangle covering it.
        val rectF = surfaceToCamera(previewProperties, frame.metadata, extractionArea)
        val iRect = Rect()
        rectF.roundOut(iRect)

        val frameSize = frame.metadata.size
        if (iRect.left in 0..frameSize.width &&
            iRect.top in 0..frameSize.height &&
            iRect.width() in 0..frameSize.width &&
            iRect.height() in 0..frameSize.height
        ) {
            try {
                val bitmap: Bitmap = nv21ToBitmap(
                    frame.byteArray,
                    frame.metadata.size.width,
                    frame.metadata.size.height
                ).cropRotateScale(
                    frame.metadata,
                    previewProperties,
                    extractionArea,
                    maxSize = 640
                )

                // Locale.ENGLISH keeps the digits ASCII; index 7 gives tmp_0007 and leaves 8 for
                // the next frame.
                val imageFile = File(directory, "tmp_%04d".format(Locale.ENGLISH, fileIndex++))
                saveBitmap(bitmap, imageFile, webpFormat, imageCompressionQuality, sessionKey)

                val imageData = ImageData().apply {
                    path = imageFile.absolutePath
                    size.width = bitmap.width
                    size.height = bitmap.height
                    mimeType = "image/webp"
                    fileType = "WEBP"
                }
                frames.addFirst(imageData)

                // With maxFrames 5, the sixth save evicts the tail entry and deletes its file.
                if (frames.size > maxFrames) {
                    val removedImage: FileData = frames.removeLast()
                    File(removedImage.path).delete()
                }
                System.gc()
            } catch (e: Exception) {
                Log.printStackTrace(e)
            } catch (e: OutOfMemoryError) {
                Log.printStackTrace(e)
            }
        }
    }

    fun finish(): Array<ImageData> {
        active = false
        // Entries return oldest first: with f1 to f5 cached and numberOfFrames 3, takeLast picks
        // f3, f2, f1 from the tail and reversal yields f1, f2, f3.
        return if (frames.size <= numberOfFrames) {
            frames.asReversed().toTypedArray()
        } else {
            frames.takeLast(numberOfFrames).asReversed().toTypedArray()
        }
    }

    /**
     * Restarting fileIndex makes later saves write from tmp_0000 again.
     */
    fun reset() {
        frameQueue.clear()
        frames.clear()
        System.gc()
        fileIndex = 0
    }
}
