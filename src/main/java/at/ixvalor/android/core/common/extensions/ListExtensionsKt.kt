@file:JvmName("ListExtensionsKt")

package at.ixvalor.android.core.common.extensions

import android.content.Context
import androidx.annotation.StringRes
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource

/**
 * Joins a list of [TextResource.ResourceNameTextResource] elements into a single formatted string.
 *
 * This variant of the `joinToString` function is used to join
 * a list of [TextResource.ResourceNameTextResource] values into a formatted string by resolving each
 * [TextResource.ResourceNameTextResource] with the given `context`. If the list is
 * empty, the function returns a fallback text resource associated with the given resource id.
 *
 * @param context The context for formatting or accessing resources.
 * @param fallbackTextResId A `StringRes` ID representing the fallback text to return if the list is
 * empty.
 * @return A formatted [String] created by joining the elements or the fallback text if the list is
 * empty.
 */
fun List<TextResource.ResourceNameTextResource>.joinTextResources(
    context: Context,
    @StringRes fallbackTextResId: Int,
): String {
    // An empty list gives the fallback text instead of an empty string.
    return if (this.isNotEmpty()) {
        // Uses the default ", " separator, so two resources become "A, B".
        this.joinToString(transform = {
            it.formatTextResource(context)
        })
    } else {
        context.getString(fallbackTextResId)
    }
}
