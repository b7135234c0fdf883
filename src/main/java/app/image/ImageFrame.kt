/*
 * Common base for images: a pixel size plus closing through Closeable.
 */
package app.image

import java.io.Closeable

interface ImageFrame : Closeable {
    val width: Int
    val height: Int
}
