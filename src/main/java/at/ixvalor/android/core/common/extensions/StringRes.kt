/*
 * Wraps a string resource id in a TextResource.IdTextResource and resolves it against a given
 * Context with formatTextResource.
 */
package at.ixvalor.android.core.common.extensions

import android.content.Context
import androidx.annotation.StringRes
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource

fun @receiver:StringRes Int.resolveText(context: Context) = toIdTextResource.formatTextResource(context)

val @receiver:StringRes Int.toIdTextResource: TextResource.IdTextResource
    get() = TextResource.IdTextResource(this)
