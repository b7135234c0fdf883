/*
 * Wraps a drawable resource id in a typed value that can be passed as nullable.
 */
package resources

import androidx.annotation.DrawableRes

data class DrawableResource(
    @DrawableRes val id: Int,
)
