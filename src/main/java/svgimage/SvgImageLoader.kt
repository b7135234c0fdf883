/*
 * Loads an SVG from a URI into an ImageView with Coil and shows the same account icon while
 * loading and on failure.
 */
package svgimage

import android.net.Uri
import android.widget.ImageView
import app.res.ids.DrawableIds
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest

internal fun ImageView.loadSvgUrl(url: Uri) {
    // Builds a fresh loader from the shared one on every call, adding SVG decoding without
    // changing the app-wide loader.
    val imageLoader =
        Coil
            .imageLoader(context)
            .newBuilder()
            .components {
                add(SvgDecoder.Factory())
            }.build()

    val request =
        ImageRequest.Builder(context)
            .placeholder(DrawableIds.iconAccountActive)
            .error(DrawableIds.iconAccountActive)
            .data(url)
            .target(this)
            .build()

    imageLoader.enqueue(request)
}
