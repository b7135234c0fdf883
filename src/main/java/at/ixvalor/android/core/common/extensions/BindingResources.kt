/*
 * Shortcuts that get a Context and string resources, plain or formatted, from the context of a
 * ViewBinding's root view.
 */
package at.ixvalor.android.core.common.extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

val ViewBinding.bindingContext: Context get() = root.context

fun ViewBinding.bindingString(@StringRes resId: Int) = bindingContext.getString(resId)

fun ViewBinding.bindingFormattedString(@StringRes resId: Int, vararg formatArgs: Any) =
    bindingContext.getString(resId, *formatArgs)
