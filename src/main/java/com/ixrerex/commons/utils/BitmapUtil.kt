/*
 * Stores and loads encrypted images and transforms camera-frame bitmaps. readBitmap and saveBitmap
 * stream through the session key's decrypt and encrypt ciphers, so a stored file only decodes when
 * read back with the matching key. The transform extensions copy pixels into native ARGB images,
 * run a bilinear scale or a quarter-turn rotation, and build a new Bitmap from the result; by
 * default they recycle the receiver. cropRotateScale chains them: it crops to the frame rectangle,
 * then either rotates alone or scales and rotates so the longer side equals maxSize. Because each
 * step may recycle its input, callers must use only the returned bitmap afterwards.
 */
package com.ixrerex.commons.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import app.image.ArgbImage
import app.image.Nv21Image
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.PreviewProperties
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.frameCropRect
import com.ixrerex.commons.camera.getImageRotation
import com.ixrerex.commons.log.Log
import com.ixrerex.core.models.AuthorizationModel
import io.github.garvitia.libyuv.FilterMode
import io.github.garvitia.libyuv.RotateMode
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

/**
 * API 30 splits WEBP into lossy and lossless constants and deprecates the plain one, so older
 * releases fall back to WEBP.
 */
internal val webpFormat =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY
    else @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP

/**
 * Retrieve the image specified by the provided [imagePath].
 * The image is encrypted with the provided [sessionKey].
 */
fun readBitmap(imagePath: String, sessionKey: AuthorizationModel.SessionKey, options: BitmapFactory.Options? = null): Bitmap? {
    // Declared outside the try so that finally can close it even when opening the file or decoding
    // throws.
    var ip: CipherInputStream? = null
    var image: Bitmap? = null
    try {
        ip = CipherInputStream(FileInputStream(imagePath), sessionKey.decryptCipher)
        // Errors are logged, not rethrown, so a missing file, a wrong key or an undecodable stream
        // all end in a null return that callers must handle.
        image = BitmapFactory.decodeStream(ip, null, options)
    } catch (e: Exception) {
        Log.printStackTrace(e)
    } finally {
        try {
            ip?.close()
        } catch (e: IOException) {
            Log.printStackTrace(e)
        }
    }
    return image
}

/**
 * Writes the compressed bitmap encrypted with sessionKey. On failure the partially written file is
 * deleted and an IOException is thrown, so the caller does not keep the frame.
 */
fun saveBitmap(bitmap: Bitmap, file: File, compressFormat: Bitmap.CompressFormat, quality: Int, sessionKey: AuthorizationModel.SessionKey) {
    var opStream: CipherOutputStream? = null
    // Either the write or the close can set this. Closing a CipherOutputStream finishes the cipher
    // and writes its last block, so a failed close also leaves an incomplete file.
    var failed = false
    try {
        opStream = CipherOutputStream(FileOutputStream(file), sessionKey.encryptCipher)
        bitmap.compress(compressFormat, quality, opStream)
        opStream.flush()
    } catch (e: Exception) {
        Log.e("BitmapUtil", e)
        failed = true
    } finally {
        try {
            opStream?.close()
        } catch (e: IOException) {
            Log.e("BitmapUtil", e)
            failed = true
        }
    }
    // Deleting before throwing leaves no truncated ciphertext on disk for readBitmap to fail on
    // later.
    if (failed) {
        file.delete()
        throw IOException("Could not write ${file.name}")
    }
}

internal fun nv21ToBitmap(
    nv21Bytes: ByteArray,
    width: Int,
    height: Int
): Bitmap {
    val startTime = System.currentTimeMillis()

    // Create DirectByteBuffer with source data
    val byteBuffer = ByteBuffer.allocateDirect(nv21Bytes.size)
    // The array is copied into a direct buffer and rewound to position 0, so Nv21Image reads from
    // the first Y byte.
    byteBuffer.order(ByteOrder.nativeOrder())
    byteBuffer.put(nv21Bytes)
    byteBuffer.position(0)

    // Create destination Bitmap with ARGB buffer.
    val bitmapImage = ArgbImage.create(width, height)

    // Create source Nv21 image.
    val nv21Image = Nv21Image.create(
        buffer = byteBuffer,
        width = width,
        height = height
    )

    // Convert Nv21 to ARGB.
    nv21Image.convertToArgb(bitmapImage)

    // The Bitmap is built before either native image is closed.
    val bitmap = bitmapImage.toBitmap()

    nv21Image.close()
    bitmapImage.close()

    val time = System.currentTimeMillis() - startTime
    Log.v("BitmapUtil", "Bitmap creation from byte array took $time ms")

    return bitmap
}

internal fun Bitmap.scale(
    dstSize: Size,
    recycle: Boolean = true,
): Bitmap {
    // The pipeline shared by the ARGB transforms copies pixels into a native image, transforms
    // them into a second image, builds the result and closes both. copyPixelsToBuffer throws if
    // the bitmap's pixel bytes do not fit srcImage.buffer.
    val start = System.currentTimeMillis()

    // Create source ARGB image.
    val srcImage = ArgbImage.create(
        width = width,
        height = height
    )
    // Copy Bitmap pixels to ARGB native buffer.
    copyPixelsToBuffer(srcImage.buffer)

    // Create destination ARGB image.
    val dstImage = ArgbImage.create(
        width = dstSize.width,
        height = dstSize.height
    )

    // Scale source image to destination image.
    srcImage.scaleTo(dstImage, FilterMode.BILINEAR)

    val ret = dstImage.toBitmap()

    // Cleanup.
    srcImage.close()
    dstImage.close()

    val time = System.currentTimeMillis() - start
    Log.v("BitmapUtil", "Scaling to $dstSize took $time ms")

    // This is a reference check: if ret were this same object, recycling would destroy the
    // returned bitmap. With recycle=true, the receiver must not be used after the call.
    if (recycle && ret != this) {
        this.recycle()
    }

    return ret
}

internal fun Bitmap.scale(
    maxSize: Int,
    recycle: Boolean = true,
): Bitmap {
    val start = System.currentTimeMillis()

    // Fit the longer side to maxSize, keeping the aspect ratio.
    val size = Size(maxSize, maxSize)
    // For example, 1920x1080 with maxSize 640 gives a height of 640*0.5625 = 360, so the result is
    // 640x360. 1080x1920 takes the else branch and gives 360x640. Square input also takes the else
    // branch and keeps maxSize on both sides. toInt truncates.
    if (width > height) {
        size.height = (maxSize * (height.toFloat() / width)).toInt()
    } else {
        size.width = (maxSize * (width.toFloat() / height)).toInt()
    }

    // Create source ARGB image.
    val srcImage = ArgbImage.create(
        width = width,
        height = height
    )
    // Copy Bitmap pixels to ARGB native buffer.
    copyPixelsToBuffer(srcImage.buffer)

    // Create destination ARGB image.
    val dstImage = ArgbImage.create(
        width = size.width,
        height = size.height
    )

    // Scale source image to destination image.
    srcImage.scaleTo(dstImage, FilterMode.BILINEAR)

    val ret = dstImage.toBitmap()

    // Cleanup.
    srcImage.close()
    dstImage.close()

    val time = System.currentTimeMillis() - start
    Log.v("BitmapUtil", "Scaling to maxSize=$maxSize took $time ms")

    if (recycle && ret != this) {
        this.recycle()
    }

    return ret
}

internal fun Bitmap.rotate(
    rotationDegrees: Int,
    recycle: Boolean = true,
): Bitmap {
    // Quarter turns swap width and height, so 1920x1080 rotated by 90 becomes 1080x1920.
    val start = System.currentTimeMillis()

    // Create source ARGB image.
    val srcImage = ArgbImage.create(
        width = width,
        height = height
    )
    // Copy Bitmap pixels to ARGB native buffer.
    copyPixelsToBuffer(srcImage.buffer)

    // Create destination ARGB image.
    val dstImage = ArgbImage.create(
        width = if (rotationDegrees == 0 || rotationDegrees == 180) width else height,
        height = if (rotationDegrees == 0 || rotationDegrees == 180) height else width,
    )

    // Rotate source image to destination image.
    srcImage.rotateTo(dstImage, when (rotationDegrees) {
        // Values other than 90, 180 and 270 fall through to ROTATE_0, and negative angles are not
        // normalised.
        90 -> RotateMode.ROTATE_90
        180 -> RotateMode.ROTATE_180
        270 -> RotateMode.ROTATE_270
        else -> RotateMode.ROTATE_0
    })

    val ret = dstImage.toBitmap()

    // Cleanup.
    srcImage.close()
    dstImage.close()

    val time = System.currentTimeMillis() - start
    Log.v("BitmapUtil", "Rotating by $rotationDegrees took $time ms")

    if (recycle && ret != this) {
        this.recycle()
    }

    return ret
}

internal fun Bitmap.rotate(
    rotationDegrees: Int,
    flipX: Boolean,
    flipY: Boolean,
    recycle: Boolean = true,
): Bitmap {
    val matrix = Matrix()
    // postScale comes after postRotate, so the flip acts on the already rotated image.
    // createBitmap sizes its output to the transformed bounds and filters because the last
    // argument is true.
    matrix.postRotate(rotationDegrees.toFloat())
    matrix.postScale(if (flipX) -1f else 1f, if (flipY) -1f else 1f)

    val ret = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)

    if (recycle && ret != this) {
        this.recycle()
    }

    return ret
}

internal fun Bitmap.scaleRotate(
    rotationDegrees: Int,
    dstSize: Size,
    recycle: Boolean = true,
): Bitmap {
    // dstSize is the size after scaling and before rotation. With 90 or 270 the result is dstSize
    // transposed, so 640x360 becomes 360x640.
    val start = System.currentTimeMillis()

    // Create source ARGB image.
    val srcImage = ArgbImage.create(
        width = width,
        height = height
    )
    // Copy Bitmap pixels to ARGB native buffer.
    copyPixelsToBuffer(srcImage.buffer)

    // Create destination ARGB image.
    val scaledImage = ArgbImage.create(
        width = dstSize.width,
        height = dstSize.height
    )

    // Create destination ARGB image.
    val rotatedImage = ArgbImage.create(
        width = if (rotationDegrees == 0 || rotationDegrees == 180) dstSize.width else dstSize.height,
        height = if (rotationDegrees == 0 || rotationDegrees == 180) dstSize.height else dstSize.width,
    )

    // Scale source image to destination image.
    srcImage.scaleTo(scaledImage, FilterMode.BILINEAR)

    // Rotation runs on the scaled image, not on the source.
    scaledImage.rotateTo(rotatedImage, when (rotationDegrees) {
        90 -> RotateMode.ROTATE_90
        180 -> RotateMode.ROTATE_180
        270 -> RotateMode.ROTATE_270
        else -> RotateMode.ROTATE_0
    })

    val ret = rotatedImage.toBitmap()

    // Cleanup.
    srcImage.close()
    scaledImage.close()
    rotatedImage.close()

    val time = System.currentTimeMillis() - start
    Log.v("BitmapUtil", "Scaling to $dstSize / Rotating by $rotationDegrees took $time ms")

    if (recycle && ret != this) {
        this.recycle()
    }

    return ret
}

internal fun Bitmap.crop(
    roi: Rect,
    recycle: Boolean = true
): Bitmap {
    val start = System.currentTimeMillis()

    // Left and top are clamped at 0, and width and height at the bitmap size. The roi must still
    // fit inside the bitmap after this clamping, or createBitmap throws. For a full-bitmap
    // rectangle on an immutable source, createBitmap can return this same object, which the
    // recycle check below guards against.
    val ret = Bitmap.createBitmap(
        this,
        roi.left.coerceAtLeast(0),
        roi.top.coerceAtLeast(0),
        roi.width().coerceAtMost(width),
        roi.height().coerceAtMost(height)
    )

    val time = System.currentTimeMillis() - start
    Log.v("BitmapUtil", "Cropping to ${ret.width}x${ret.height} took $time ms")

    if (recycle && ret != this) {
        this.recycle()
    }

    return ret
}

internal fun Bitmap.cropRotateScale(
    metadata: Frame.Metadata,
    previewProperties: PreviewProperties,
    extractionArea: Rect,
    centerCrop: Boolean = false,
    maxSize: Int? = null,
    recycle: Boolean = true
): Bitmap {
    val cropRect = frameCropRect(
        metadata,
        previewProperties,
        extractionArea,
        centerCrop
    )
    // getImageRotation yields quarter turns, so 3 becomes 270 degrees.
    val rotationDegrees = getImageRotation(metadata, previewProperties) * 90

    Log.d("BitmapUtil", "Cropping to $cropRect (${cropRect.width()}x${cropRect.height()}), " +
            "rotating $rotationDegrees degrees, " +
            "scaling to ${maxSize ?: "FULL"}")

    // Recycling passes down the chain. Each step recycles its own input, so with recycle=true crop
    // frees the receiver and rotate or scaleRotate frees the cropped intermediate.
    return if (maxSize == null) {
        crop(cropRect, recycle)
            .rotate(rotationDegrees, recycle)
    } else {
        val croppedSelf = crop(cropRect, recycle)

        // Target size based on predefined image size.
        val scaledSize = Size(maxSize, maxSize)

        // Adjust target size based on bitmap size ratio.
        if (croppedSelf.width > croppedSelf.height) {
            // This applies the same fit as scale(maxSize) to the cropped size before rotation. A
            // 1200x900 crop with maxSize 800 becomes 800x600, and after a 90-degree turn it is
            // 600x800.
            scaledSize.height = (maxSize * (croppedSelf.height.toFloat() / croppedSelf.width)).toInt()
        } else {
            scaledSize.width = (maxSize * (croppedSelf.width.toFloat() / croppedSelf.height)).toInt()
        }

        croppedSelf.scaleRotate(rotationDegrees, scaledSize, recycle)
    }
}
