package app.image2

import android.graphics.Bitmap
import coil.size.Size

/**
 * A bitmap transformation is a function that transforms an input bitmap into
 * a new bitmap to fit the target [Size].
 */
interface BitmapTransformation {
    /**
     * A unique identifier for the transformation, used in cache keys.
     */
    val cacheKey: String

    /**
     * Transforms the given [input] bitmap to fit the target size defined in [size].
     *
     * @param input The input bitmap.
     * @param size The target size.
     * @return The transformed bitmap that fits the target size,
     *         or null if the transformation was not successful.
     */
    suspend fun transform(input: Bitmap, size: Size): Bitmap?
}
