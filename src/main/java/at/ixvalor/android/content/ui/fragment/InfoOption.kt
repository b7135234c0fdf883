package at.ixvalor.android.content.ui.fragment

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import at.ixvalor.android.core.common.format.TextResource

/**
 * The data class for the information items.
 * Contains data needed to show the information items.
 *
 * - It holds localized texts for Title and Subtitle
 * - It holds a Drawable for the item's icon.
 * - It also has an id so that the correct information can be shown after a click.
 *
 */
data class InfoOption(
    @param:IdRes val itemId: Int,
    val title: TextResource,
    val subTitle: TextResource,
    @param:DrawableRes val icon: Int
)
