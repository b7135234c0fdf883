/*
 * Shows a wrapped drawable in an ImageView and clears the image when given null.
 */
package resources

import android.widget.ImageView

fun ImageView.setDrawableResource(resource: DrawableResource?) {
    if (resource != null) {
        setImageResource(resource.id)
    } else {
        setImageDrawable(null)
    }
}
